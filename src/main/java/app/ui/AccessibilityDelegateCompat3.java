/*
 * Lets callers hold a platform View.AccessibilityDelegate as a plain Object. The listener
 * interface mirrors the delegate's callbacks, and createDelegate wraps a listener in such a
 * delegate. The two static helpers cast that Object back to View.AccessibilityDelegate to get a
 * node provider or run an action, so the Object they receive must be a View.AccessibilityDelegate,
 * or the cast throws ClassCastException.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

class AccessibilityDelegateCompat3 {
    /**
     * Callbacks a wrapped delegate hands on, with Object in place of platform node types.
     */
    public static abstract interface AccessibilityDelegateListener {
        public abstract Object getAccessibilityNodeProvider2(View v);

        public abstract void onInitializeAccessibilityNodeInfo(View v, Object obj);

        public abstract boolean performAccessibilityAction2(View v, int i, Bundle bundle);

        public abstract boolean onRequestSendAccessibilityEvent(ViewGroup vg,
                View v, AccessibilityEvent e);

        public abstract void onPopulateAccessibilityEvent(View v, AccessibilityEvent e);

        public abstract void onInitializeAccessibilityEvent(View v, AccessibilityEvent e);

        public abstract boolean dispatchPopulateAccessibilityEvent(View v,
                AccessibilityEvent e);

        public abstract void sendAccessibilityEventUnchecked(View v, AccessibilityEvent e);

        public abstract void sendAccessibilityEvent(View v, int i);
    }

    /**
     * Wraps the listener in an AccessibilityDelegateWrapper2, a View.AccessibilityDelegate that
     * hands every callback to it.
     */
    public static Object createDelegate(AccessibilityDelegateListener l) {
        return new AccessibilityDelegateWrapper2(l);
    }

    public static Object getNodeProvider(Object d, View v) {
        return ((View.AccessibilityDelegate) d).getAccessibilityNodeProvider(v);
    }

    /**
     * Returns the platform delegate's answer: true when the action was handled for the view.
     */
    public static boolean performAction(Object d, View v, int a, Bundle args) {
        return ((View.AccessibilityDelegate) d)
                .performAccessibilityAction(v, a, args);
    }
}
