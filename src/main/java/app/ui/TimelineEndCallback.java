/*
 * Tween-engine callback that hides its Dialog2 whenever it fires, ignoring the event type and the
 * tween passed in.
 */
package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class TimelineEndCallback implements TweenCallback {
	private Dialog2 owner;

	TimelineEndCallback(Dialog2 dialog) {
		owner = dialog;
	}

	@Override
	public final void onEvent(int arg0, BaseTween<?> arg1) {		
		owner.hide();
	}
}
