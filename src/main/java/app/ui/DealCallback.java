package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Runs when a dealt card lands: the seat lays out its hand again, which also turns the bottom
 * seat's cards face up.
 */
final class DealCallback implements TweenCallback {
	private GameSave seat;

	DealCallback(GameSave seat) {
		this.seat = seat;
	}

	@Override
	public final void onEvent(int type, BaseTween<?> source) {
		seat.fanOutCards();
	}
}
