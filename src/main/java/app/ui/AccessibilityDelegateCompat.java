/*
 * Picks one AccessibilityImpl for the whole process when the class loads, based on the SDK level,
 * and asks it once for a shared default delegate object. Each instance also asks that same impl
 * for a bridge object that wraps the instance. Every public method forwards to the impl together
 * with the shared default delegate, so what a call actually does depends on which impl was chosen.
 * Under BaseImpl every call does nothing and returns a fixed value. ApiV14Impl works through
 * AccessibilityDelegateCompat2, and ApiV16Impl adds node-provider and action support through
 * AccessibilityDelegateCompat3.
 */
package app.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

public class AccessibilityDelegateCompat {

	/**
	 * Shared by every instance and created once, after impl is set; it is null under BaseImpl.
	 */
	private static final Object defaultDelegate;
	
	private static AccessibilityImpl impl;

	static {
		// The highest level is checked first, so a device on 16 or above gets ApiV16Impl and not
		// ApiV14Impl.
		if (Build.VERSION.SDK_INT >= 16) {
			impl = new ApiV16Impl();
		} else if (Build.VERSION.SDK_INT >= 14) {
			impl = new ApiV14Impl();
		} else {
			impl = new BaseImpl();
		}
		
		// This must come after impl is assigned, because it is a call on impl; moving it above the
		// if chain would throw a NullPointerException during class initialization.
		defaultDelegate = impl.createDefaultDelegate();
	}

	/**
	 * Runs during construction with this half-built instance. It is null under BaseImpl, and under
	 * the other impls it is a platform-side object that wraps this instance.
	 */
	final Object bridge = impl.newBridge(this);

	Object getBridge() {
		return bridge;
	}

	public void sendAccessibilityEvent(View host, int eventType) {
		impl.sendAccessibilityEvent(defaultDelegate, host, eventType);
	}

	public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
		impl.sendAccessibilityEventUnchecked(defaultDelegate, host, event);
	}

	public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
		return impl.dispatchPopulateAccessibilityEvent(defaultDelegate, host, event);
	}

	public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
		impl.onInitializeAccessibilityEvent(defaultDelegate, host, event);
	}

	public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
		impl.onPopulateAccessibilityEvent(defaultDelegate, host, event);
	}

	public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
		impl.onInitializeAccessibilityNodeInfo(defaultDelegate, host, info);
	}

	public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
		return impl.onRequestSendAccessibilityEvent(defaultDelegate, host, child, event);
	}

	/**
	 * Gives null under BaseImpl and ApiV14Impl, which inherits the base version, and also under
	 * ApiV16Impl when the platform reports no provider.
	 */
	public SdkCompat getAccessibilityNodeProvider(View host) {
		return impl.getAccessibilityNodeProvider(defaultDelegate, host);
	}

	/**
	 * Always false below API 16, because ApiV14Impl does not override the base version.
	 */
	public boolean performAccessibilityAction(View host, int action, Bundle args) {
		return impl.performAccessibilityAction(defaultDelegate, host, action, args);
	}

	/**
	 * Apart from the two factory methods, every method takes as its first argument the object
	 * returned by createDefaultDelegate.
	 */
	interface AccessibilityImpl {
		Object createDefaultDelegate();
		Object newBridge(AccessibilityDelegateCompat listener);
		void sendAccessibilityEvent(Object delegate, View host, int eventType);
		void sendAccessibilityEventUnchecked(Object delegate, View host, AccessibilityEvent event);
		boolean dispatchPopulateAccessibilityEvent(Object delegate, View host, AccessibilityEvent event);
		void onPopulateAccessibilityEvent(Object delegate, View host, AccessibilityEvent event);
		void onInitializeAccessibilityEvent(Object delegate, View host, AccessibilityEvent event);
		void onInitializeAccessibilityNodeInfo(Object delegate, View host, AccessibilityNodeInfoCompat info);
		boolean onRequestSendAccessibilityEvent(Object delegate, ViewGroup host, View  child, AccessibilityEvent event);
		boolean performAccessibilityAction(Object delegate, View host, int action, Bundle args);
		SdkCompat getAccessibilityNodeProvider(Object delegate, View host);
	}

	/**
	 * Fallback below API 14: both factory methods return null, so the delegate passed to every
	 * other method is null and is never used.
	 */
	static class BaseImpl implements AccessibilityImpl {
		@Override
		public Object createDefaultDelegate() {
			return null;
		}

		@Override
		public Object newBridge(AccessibilityDelegateCompat listener) {
			return null;
		}


		@Override
		public void sendAccessibilityEvent(Object delegate, View host, int eventType) {}


		@Override
		public void sendAccessibilityEventUnchecked(Object delegate, View host, AccessibilityEvent event) {}


		@Override
		public boolean dispatchPopulateAccessibilityEvent(Object delegate, View host, AccessibilityEvent event) {
			return false;
		}

		@Override
		public void onPopulateAccessibilityEvent(Object delegate, View host, AccessibilityEvent event) {}


		@Override
		public void onInitializeAccessibilityEvent(Object delegate, View host, AccessibilityEvent event) {}


		@Override
		public void onInitializeAccessibilityNodeInfo(Object delegate, View host, AccessibilityNodeInfoCompat info) {}


		@Override
		public boolean onRequestSendAccessibilityEvent(Object delegate, ViewGroup host,
				View child, AccessibilityEvent event) {
			// Returns true, the same answer a caller gets when no platform delegate exists to ask.
			return true;
		}


		@Override
		public SdkCompat getAccessibilityNodeProvider(Object delegate, View host) {
			return null;
		}


		@Override
		public boolean performAccessibilityAction(Object delegate, View host,
				int action, Bundle args) {
			return false;
		}

	}

	/**
	 * Forwards each event and node-info call to the AccessibilityDelegateCompat2 helpers.
	 * getAccessibilityNodeProvider and performAccessibilityAction are inherited unchanged, so they
	 * still return null and false.
	 */
	static class ApiV14Impl extends BaseImpl {
		@Override
		public Object createDefaultDelegate() {
			return AccessibilityDelegateCompat2.createDelegate();
		}

		@Override
		public Object newBridge(AccessibilityDelegateCompat compat) {
			// The bridge holds both this impl and the compat instance, so that platform callbacks
			// can reach the instance's methods.
			return AccessibilityDelegateCompat2.createDelegateBridge(
					new AccessibilityDelegateBridge(this, compat));
		}

		@Override
		public void sendAccessibilityEvent(Object delegate, View host, int eventType) {
			AccessibilityDelegateCompat2.sendAccessibilityEvent2(delegate, host, eventType);
		}

		@Override
		public void sendAccessibilityEventUnchecked(Object delegate, View host, AccessibilityEvent event) {
			AccessibilityDelegateCompat2.sendAccessibilityEventUnchecked2(delegate, host, event);
		}

		@Override
		public boolean dispatchPopulateAccessibilityEvent(Object delegate, View host, AccessibilityEvent event) {
			return AccessibilityDelegateCompat2.dispatchPopulateAccessibilityEvent2(delegate, host, event);
		}

		@Override
		public void onPopulateAccessibilityEvent(Object delegate, View host, AccessibilityEvent event) {
			AccessibilityDelegateCompat2.onPopulateAccessibilityEvent2(delegate, host, event);
		}

		@Override
		public void onInitializeAccessibilityEvent(Object delegate, View host, AccessibilityEvent event) {
			AccessibilityDelegateCompat2.onInitializeAccessibilityEvent2(delegate, host, event);
		}

		@Override
		public void onInitializeAccessibilityNodeInfo(Object delegate, View host, AccessibilityNodeInfoCompat info) {
			// The compat wrapper is unwrapped with getInfo() because the platform layer expects
			// the underlying info object.
			AccessibilityDelegateCompat2.onInitializeAccessibilityNodeInfo2(delegate, host, info.getInfo());
		}

		@Override
		public boolean onRequestSendAccessibilityEvent(Object delegate,ViewGroup host, View child, AccessibilityEvent event) {
			return AccessibilityDelegateCompat2.onRequestSendAccessibilityEvent2(delegate, host, child, event);
		}

	}

	/**
	 * Builds its bridge through AccessibilityDelegateCompat3 in place of the API 14 bridge, and
	 * adds the two API 16 methods. Everything else is inherited from ApiV14Impl.
	 */
	static class ApiV16Impl extends ApiV14Impl {
		@Override
		public Object newBridge(AccessibilityDelegateCompat compat) {
			return AccessibilityDelegateCompat3.createDelegate(
					new AccessibilityDelegateBridgeCompat(this, compat));
		}

		@Override
		public SdkCompat getAccessibilityNodeProvider(Object delegate, View host) {
			Object provider = AccessibilityDelegateCompat3.getNodeProvider(delegate, host);
			// A non-null platform provider is wrapped in SdkCompat; a null one stays null rather
			// than being wrapped.
			if (provider != null) {
				return new SdkCompat(provider);
			}
			return null;
		}

		@Override
		public boolean performAccessibilityAction(Object delegate, View host, int action,
				Bundle args) {
			return AccessibilityDelegateCompat3.performAction(delegate, host, action, args);
		}
	}

}
