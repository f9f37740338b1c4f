/*
 * Static pass-throughs to View methods that post invalidation and animation runnables and that get
 * or set accessibility importance and the accessibility parent. Each one forwards its arguments
 * unchanged and returns the View's own result.
 */
package app.ui;

import android.view.View;
import android.view.ViewParent;

class ViewCompatHelper {
    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }

    /**
     * Invalidates only the rectangle given by left, top, right and bottom, posted to the view's UI
     * thread, so it can be called from another thread.
     */
    public static void postInvalidate(View view, int left, int top, int right, int bottom) {
        view.postInvalidate(left, top, right, bottom);
    }

    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }

    public static int getImportantForAccessibility(View view) {
        return view.getImportantForAccessibility();
    }

    public static void setImportantForAccessibility(View view, int mode) {
        view.setImportantForAccessibility(mode);
    }

    public static ViewParent getParentForAccessibility(View view) {
        return view.getParentForAccessibility();
    }
}
