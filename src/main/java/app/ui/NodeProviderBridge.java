/*
 * Builds an anonymous platform AccessibilityNodeProvider whose four callbacks each forward to the
 * given ProviderListener. The listener's Object results are cast back to the platform types.
 */
package app.ui;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

/**
 * Builds the AccessibilityNodeProvider, focus search included, that hands its calls to a
 * ProviderListener, typed as Object.
 */
class NodeProviderBridge {
    /**
     * The caller receives the provider as a plain Object and never handles the platform type.
     */
    static Object wrap(final ProviderListener listener) {
        return new AccessibilityNodeProvider() {
            @Override
            public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
                // A value that is not an AccessibilityNodeInfo fails here with ClassCastException;
                // null passes through.
                return (AccessibilityNodeInfo) listener.getValue(virtualViewId);
            }

            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
                // Raw cast: the list's elements are not checked here, only when a caller reads
                // them as nodes.
                return (List) listener.getValues(text, virtualViewId);
            }

            @Override
            public boolean performAction(int virtualViewId, int action, Bundle arguments) {
                return listener.onEvent(virtualViewId, action, arguments);
            }

            @Override
            public AccessibilityNodeInfo findFocus(int focus) {
                return (AccessibilityNodeInfo) listener.getFocus(focus);
            }
        };
    }
}
