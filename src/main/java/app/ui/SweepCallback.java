package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Runs when the seat has gathered its cards: the play phase starts through the listener.
 */
final class SweepCallback implements TweenCallback {
	private GameSave seat;
	private final PlayActionListener callback;

	SweepCallback(GameSave seat, PlayActionListener callback) {
		this.seat = seat;
		this.callback = callback;
	}

	@Override
	public final void onEvent(int type, BaseTween<?> source) {
		callback.onDone();
	}
}
