/*
 * Static adapters that let callers hold an accessibility delegate as a plain Object. Each
 * forwarding method casts its first argument to View.AccessibilityDelegate and calls the method of
 * the same name on it, returning that method's result where there is one. createDelegate yields a
 * default platform delegate, and createDelegateBridge passes an AccessibilityDelegateBridge to the
 * AccessibilityDelegateWrapper constructor. Any object handed in must be a
 * View.AccessibilityDelegate, or the cast throws ClassCastException.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

class AccessibilityDelegateCompat2 {
	public static Object createDelegate() {
		return new View.AccessibilityDelegate();
	}

	public static Object createDelegateBridge(
			final AccessibilityDelegateBridge bridge) {
		return new AccessibilityDelegateWrapper(bridge);
	}

	public static boolean dispatchPopulateAccessibilityEvent2(Object object,
			View view, AccessibilityEvent event) {
		return ((View.AccessibilityDelegate) object)
				.dispatchPopulateAccessibilityEvent(view, event);
	}

	public static void onInitializeAccessibilityEvent2(Object object,
			View view, AccessibilityEvent event) {
		((View.AccessibilityDelegate) object).onInitializeAccessibilityEvent(
				view, event);
	}

	/**
	 * The node info also travels as Object and is cast to AccessibilityNodeInfo, so the caller
	 * must pass that platform type.
	 */
	public static void onInitializeAccessibilityNodeInfo2(Object object,
			View view, Object o) {
		((View.AccessibilityDelegate) object)
				.onInitializeAccessibilityNodeInfo(view,
						(AccessibilityNodeInfo) o);
	}

	public static void onPopulateAccessibilityEvent2(Object object, View view,
			AccessibilityEvent event) {
		((View.AccessibilityDelegate) object).onPopulateAccessibilityEvent(
				view, event);
	}

	/**
	 * The delegate's boolean is passed straight back to the caller unchanged.
	 */
	public static boolean onRequestSendAccessibilityEvent2(Object object,
			ViewGroup group, View view, AccessibilityEvent event) {
		return ((View.AccessibilityDelegate) object)
				.onRequestSendAccessibilityEvent(group, view, event);
	}

	public static void sendAccessibilityEvent2(Object object, View view,
			int eventType) {
		((View.AccessibilityDelegate) object).sendAccessibilityEvent(view, eventType);
	}

	public static void sendAccessibilityEventUnchecked2(Object object,
			View view, AccessibilityEvent event) {
		((View.AccessibilityDelegate) object).sendAccessibilityEventUnchecked(
				view, event);
	}

	/**
	 * Callback set with the same methods as View.AccessibilityDelegate, except that node info is
	 * typed Object, matching the Object-typed helpers above.
	 */
	public interface AccessibilityDelegateBridge {
		boolean dispatchPopulateAccessibilityEvent(View view,
				AccessibilityEvent event);

		void onInitializeAccessibilityEvent(View view, AccessibilityEvent event);

		void onInitializeAccessibilityNodeInfo(View view, Object object);

		void onPopulateAccessibilityEvent(View view, AccessibilityEvent event);

		boolean onRequestSendAccessibilityEvent(ViewGroup group, View view,
				AccessibilityEvent event);

		void sendAccessibilityEvent(View view, int eventType);

		void sendAccessibilityEventUnchecked(View view, AccessibilityEvent event);
	}
}
