/*
 * Static helpers that pass horizontal and vertical scroll checks, and accessibility-delegate
 * setting, straight to the View.
 */
package app.ui;

import android.view.View;

class ViewCompat
{
    public static boolean canScrollHorizontally(final View view, final int direction) {
        return view.canScrollHorizontally(direction);
    }
    
    public static boolean canScrollVertically(final View view, final int direction) {
        return view.canScrollVertically(direction);
    }
    
    public static void setAccessibilityDelegate(final View view, final Object delegate) {
        // A delegate that is not a View.AccessibilityDelegate throws ClassCastException here.
        view.setAccessibilityDelegate((View.AccessibilityDelegate)delegate);
    }
}
