/*
 * Forwards each accessibility callback of the bridge interface to an AccessibilityDelegateCompat,
 * so a compat delegate can serve a view through that interface. Every call passes its arguments
 * straight through, and returns the delegate's result where the method has one.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

class AccessibilityDelegateBridge implements AccessibilityDelegateCompat2.AccessibilityDelegateBridge
{
	final AccessibilityDelegateCompat.ApiV14Impl delegateListener;
	final AccessibilityDelegateCompat delegate;

	/**
	 * Both arguments are stored as given with no null check, so a null delegate fails on the first
	 * forwarded call.
	 */
	AccessibilityDelegateBridge(AccessibilityDelegateCompat.ApiV14Impl listener, AccessibilityDelegateCompat delegate) {
		this.delegateListener = listener;
		this.delegate = delegate;
	}

	@Override
	public boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
		return delegate.dispatchPopulateAccessibilityEvent(view, event);
	}

	@Override
	public void onPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
		delegate.onPopulateAccessibilityEvent(view, event);
	}

	@Override
	public void onInitializeAccessibilityNodeInfo(View view, Object info) {
		// The node info arrives as an untyped Object and is wrapped in
		// AccessibilityNodeInfoCompat, so the delegate only ever sees the compat type.
		delegate.onInitializeAccessibilityNodeInfo(view, new AccessibilityNodeInfoCompat(info));
	}

	@Override
	public void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
		delegate.onInitializeAccessibilityEvent(view, event);
	}

	@Override
	public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
		return delegate.onRequestSendAccessibilityEvent(host, child, event);
	}

	@Override
	public void sendAccessibilityEvent(View host, int eventType) {
		delegate.sendAccessibilityEvent(host, eventType);
	}

	@Override
	public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
		delegate.sendAccessibilityEventUnchecked(host, event);
	}
}
