/*
 * Casts an untyped Object to AccessibilityNodeInfo and forwards one call, covering the node's
 * visibility, movement granularities and accessibility focus; a wrong type throws
 * ClassCastException.
 */
package app.ui;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Helper for interfacing with {@link AccessibilityNodeInfo}.
 */
class NodeInfoVisibilityHelper {
    public static boolean isVisibleToUser2(Object info) {
        return ((AccessibilityNodeInfo) info).isVisibleToUser();
    }
    public static void setVisibleToUser2(Object info, boolean visibleToUser) {
        ((AccessibilityNodeInfo) info).setVisibleToUser(visibleToUser);
    }
    /**
     * Granularities are bit flags; this replaces the whole set rather than adding one.
     */
    public static void setMovementGranularities2(Object info, int granularities) {
        ((AccessibilityNodeInfo) info).setMovementGranularities(granularities);
    }
    public static int getMovementGranularities2(Object info) {
        return ((AccessibilityNodeInfo) info).getMovementGranularities();
    }
    public static boolean isAccessibilityFocused2(Object info) {
        return ((AccessibilityNodeInfo) info).isAccessibilityFocused();
    }
    /**
     * Sets the accessibility-focus flag, which is tracked apart from the input focus flag.
     */
    public static void setAccessibilityFocused2(Object info, boolean focused) {
        ((AccessibilityNodeInfo) info).setAccessibilityFocused(focused);
    }
}
