/*
 * Adapts View.AccessibilityDelegate to the listener. The seven event and node-info callbacks are
 * forwarded as the bridge-based wrapper forwards them. The node-provider and action callbacks also
 * go through, to the listener's methods whose names end in 2. The listener is the only state, and
 * arguments pass unchanged.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

/**
 * A View.AccessibilityDelegate that hands every callback to the listener, node provider and actions
 * included.
 */
class AccessibilityDelegateWrapper2 extends View.AccessibilityDelegate {
	/**
	 * Must not be null: every callback calls it without a check.
	 */
	final AccessibilityDelegateCompat3.AccessibilityDelegateListener listener;

	AccessibilityDelegateWrapper2(AccessibilityDelegateCompat3.AccessibilityDelegateListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
		return listener.dispatchPopulateAccessibilityEvent(host, event);
	}

	@Override
	public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
		listener.onInitializeAccessibilityEvent(host, event);
	}

	@Override
	public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
		listener.onInitializeAccessibilityNodeInfo(host, info);
	}

	@Override
	public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
		listener.onPopulateAccessibilityEvent(host, event);
	}

	@Override
	public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
		return listener.onRequestSendAccessibilityEvent(host, child, event);
	}

	@Override
	public void sendAccessibilityEvent(View host, int eventType) {
		listener.sendAccessibilityEvent(host, eventType);
	}

	@Override
	public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
		listener.sendAccessibilityEventUnchecked(host, event);
	}

	@Override
	public AccessibilityNodeProvider getAccessibilityNodeProvider(View host) {
		// The listener's result is untyped, so it must be an AccessibilityNodeProvider or null, or
		// the cast throws ClassCastException here. A null result tells the platform the host has
		// no node provider of its own.
		return (AccessibilityNodeProvider) listener.getAccessibilityNodeProvider2(host);
	}

	@Override
	public boolean performAccessibilityAction(View host, int action, Bundle args) {
		// Returns whether the listener handled the action; the platform may pass null args when
		// the action takes none.
		return listener.performAccessibilityAction2(host, action, args);
	}
}
