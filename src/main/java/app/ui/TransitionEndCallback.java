package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Tween callback that ends a TimelinePopup: it runs the optional confirm callback and then hides
 * the popup.
 */
final class TransitionEndCallback implements TweenCallback {
	private final TimelinePopup.ConfirmCallback callback;
	private TimelinePopup owner;

	TransitionEndCallback(TimelinePopup transition, TimelinePopup.ConfirmCallback callback) {
		this.owner = transition;
		this.callback = callback;
	}

	@Override
	public final void onEvent(int type, BaseTween<?> source) {
		// Runs for whatever event type the tween delivers; the event type is not checked.
		if (callback != null) {
			callback.onConfirm();
		}
		owner.hide();
	}
}
