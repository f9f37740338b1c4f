/*
 * Lets callers handle accessibility nodes as plain Object while each static method casts its
 * argument to AccessibilityNodeInfo and forwards exactly one platform call. No wrapper keeps
 * state, so the node passed in carries all shared data and every read or write goes straight to
 * it. Passing anything that is not an AccessibilityNodeInfo fails with ClassCastException at the
 * cast. The bounds getters fill a caller-supplied Rect instead of returning one, so the caller
 * allocates and reuses it. A node gained from obtain is owned by the caller until recycle2 hands
 * it back.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Helper for interfacing with {@link AccessibilityNodeInfo}.
 */
class AccessibilityNodeInfoHelper {

    /**
     * Returns a new node holding a copy of the given node's state, typed as Object; the caller
     * should later pass it to recycle2.
     */
    public static Object obtain(Object info) {
        return AccessibilityNodeInfo.obtain((AccessibilityNodeInfo) info);
    }
    /**
     * Actions are bit flags, so adding one ORs it into the node's action set rather than replacing
     * it.
     */
    public static void addAction2(Object info, int action) {
        ((AccessibilityNodeInfo) info).addAction(action);
    }
    public static void addChild2(Object info, View child) {
        ((AccessibilityNodeInfo) info).addChild(child);
    }
    /**
     * The result is the OR of every action flag added so far; for example, adding flags 1 and 16
     * yields 17.
     */
    public static int getActions2(Object info) {
        return ((AccessibilityNodeInfo) info).getActions();
    }
    /**
     * Writes the node's bounds relative to its parent into outBounds, overwriting whatever the
     * Rect held.
     */
    public static void getBoundsInParent2(Object info, Rect outBounds) {
        ((AccessibilityNodeInfo) info).getBoundsInParent(outBounds);
    }
    /**
     * Same as the parent bounds getter but in screen coordinates; outBounds must not be null.
     */
    public static void getBoundsInScreen2(Object info, Rect outBounds) {
        ((AccessibilityNodeInfo) info).getBoundsInScreen(outBounds);
    }
    /**
     * The text getters here return whatever the node holds, which may be null when nothing was
     * set.
     */
    public static CharSequence getClassName2(Object info) {
        return ((AccessibilityNodeInfo) info).getClassName();
    }
    public static CharSequence getContentDescription2(Object info) {
        return ((AccessibilityNodeInfo) info).getContentDescription();
    }
    public static CharSequence getPackageName2(Object info) {
        return ((AccessibilityNodeInfo) info).getPackageName();
    }
    public static CharSequence getText2(Object info) {
        return ((AccessibilityNodeInfo) info).getText();
    }
    /**
     * Each boolean getter reports one state flag of the node as last set on it.
     */
    public static boolean isCheckable2(Object info) {
        return ((AccessibilityNodeInfo) info).isCheckable();
    }
    public static boolean isChecked2(Object info) {
        return ((AccessibilityNodeInfo) info).isChecked();
    }
    public static boolean isClickable2(Object info) {
        return ((AccessibilityNodeInfo) info).isClickable();
    }
    public static boolean isEnabled2(Object info) {
        return ((AccessibilityNodeInfo) info).isEnabled();
    }
    public static boolean isFocusable2(Object info) {
        return ((AccessibilityNodeInfo) info).isFocusable();
    }
    public static boolean isFocused2(Object info) {
        return ((AccessibilityNodeInfo) info).isFocused();
    }
    public static boolean isLongClickable2(Object info) {
        return ((AccessibilityNodeInfo) info).isLongClickable();
    }
    public static boolean isPassword2(Object info) {
        return ((AccessibilityNodeInfo) info).isPassword();
    }
    public static boolean isScrollable2(Object info) {
        return ((AccessibilityNodeInfo) info).isScrollable();
    }
    public static boolean isSelected2(Object info) {
        return ((AccessibilityNodeInfo) info).isSelected();
    }
    /**
     * Copies the given rectangle into the node; changing bounds afterwards does not alter the
     * node.
     */
    public static void setBoundsInParent2(Object info, Rect bounds) {
        ((AccessibilityNodeInfo) info).setBoundsInParent(bounds);
    }
    public static void setBoundsInScreen2(Object info, Rect bounds) {
        ((AccessibilityNodeInfo) info).setBoundsInScreen(bounds);
    }
    public static void setClassName2(Object info, CharSequence className) {
        ((AccessibilityNodeInfo) info).setClassName(className);
    }
    public static void setClickable2(Object info, boolean clickable) {
        ((AccessibilityNodeInfo) info).setClickable(clickable);
    }
    public static void setContentDescription2(Object info, CharSequence contentDescription) {
        ((AccessibilityNodeInfo) info).setContentDescription(contentDescription);
    }
    public static void setEnabled2(Object info, boolean enabled) {
        ((AccessibilityNodeInfo) info).setEnabled(enabled);
    }
    public static void setFocusable2(Object info, boolean focusable) {
        ((AccessibilityNodeInfo) info).setFocusable(focusable);
    }
    public static void setFocused2(Object info, boolean focused) {
        ((AccessibilityNodeInfo) info).setFocused(focused);
    }
    public static void setLongClickable2(Object info, boolean longClickable) {
        ((AccessibilityNodeInfo) info).setLongClickable(longClickable);
    }
    public static void setPackageName2(Object info, CharSequence packageName) {
        ((AccessibilityNodeInfo) info).setPackageName(packageName);
    }
    /**
     * Links the node to a parent view, which pairs with addChild2 on the parent's node.
     */
    public static void setParent2(Object info, View parent) {
        ((AccessibilityNodeInfo) info).setParent(parent);
    }
    public static void setScrollable3(Object info, boolean scrollable) {
        ((AccessibilityNodeInfo) info).setScrollable(scrollable);
    }
    public static void setSelected2(Object info, boolean selected) {
        ((AccessibilityNodeInfo) info).setSelected(selected);
    }
    /**
     * Binds the node to the view it describes, so later queries resolve against that view.
     */
    public static void setSource2(Object info, View source) {
        ((AccessibilityNodeInfo) info).setSource(source);
    }
    /**
     * Returns the node to the platform pool; neither the caller nor any holder may touch it after
     * this.
     */
    public static void recycle2(Object info) {
        ((AccessibilityNodeInfo) info).recycle();
    }
}
