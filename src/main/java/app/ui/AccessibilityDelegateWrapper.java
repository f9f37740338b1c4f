/*
 * Adapts the platform View.AccessibilityDelegate to the bridge: each of the seven overridden
 * callbacks passes its arguments unchanged to the bridge method of the same name. Where the
 * platform expects a result, the bridge's answer is returned. The bridge is the only state, so all
 * behaviour comes from it.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * A View.AccessibilityDelegate that hands every callback to the bridge.
 */
class AccessibilityDelegateWrapper extends View.AccessibilityDelegate {
	/**
	 * Must not be null: every callback calls through it with no check.
	 */
	final AccessibilityDelegateCompat2.AccessibilityDelegateBridge bridge;

	AccessibilityDelegateWrapper(AccessibilityDelegateCompat2.AccessibilityDelegateBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
		return bridge.dispatchPopulateAccessibilityEvent(host, event);
	}

	@Override
	public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
		bridge.onInitializeAccessibilityEvent(host, event);
	}

	@Override
	public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
		bridge.onInitializeAccessibilityNodeInfo(host, info);
	}

	@Override
	public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
		bridge.onPopulateAccessibilityEvent(host, event);
	}

	@Override
	public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
		// The bridge's boolean is passed back to the platform, which sends the child's event on
		// toward the parent only when it is true.
		return bridge.onRequestSendAccessibilityEvent(host, child, event);
	}

	@Override
	public void sendAccessibilityEvent(View host, int eventType) {
		bridge.sendAccessibilityEvent(host, eventType);
	}

	@Override
	public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
		bridge.sendAccessibilityEventUnchecked(host, event);
	}
}
