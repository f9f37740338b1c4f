/*
 * Lets code hold an AccessibilityNodeProvider as a plain Object: wrap returns an anonymous
 * provider whose three callbacks each go straight to the RemoteListener, ProviderListener being
 * one such listener.
 */
package app.ui;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

/**
 * Builds the AccessibilityNodeProvider that hands its calls to a RemoteListener, typed as Object.
 */
class RemoteService {
    interface RemoteListener {
        boolean onEvent(int virtualViewId, int action, Bundle arguments);

        List<Object> getValues(String text, int virtualViewId);

        Object getValue(int virtualViewId);
    }

    static Object wrap(final RemoteListener listener) {
        return new AccessibilityNodeProvider() {
            @Override
            public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
                // The listener must return an AccessibilityNodeInfo or null; any other object
                // throws ClassCastException here.
                return (AccessibilityNodeInfo) listener.getValue(virtualViewId);
            }

            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
                // The raw cast checks nothing, so an element that is not an AccessibilityNodeInfo
                // fails only when the platform reads it.
                return (List) listener.getValues(text, virtualViewId);
            }

            @Override
            public boolean performAction(int virtualViewId, int action, Bundle arguments) {
                return listener.onEvent(virtualViewId, action, arguments);
            }
        };
    }
}
