package app.ui;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Helper for interfacing with {@link AccessibilityNodeInfo}.
 */
class ViewIdHelper {

    /**
     * Returns null when no resource id name is reported for the view.
     */
    public static String getViewIdResourceName2(Object info) {
        return ((AccessibilityNodeInfo) info).getViewIdResourceName();
    }
}
