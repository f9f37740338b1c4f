/*
 * Tween callback that passes the seat's lastAmount, cast to long, to the chained step.
 */
package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class TweenTimeCallback implements TweenCallback {
	private GameSave card;
	private final ChainedStepForwarder callback;

	TweenTimeCallback(GameSave getTrumpIfSet, ChainedStepForwarder runnableWrapper) {
        card = getTrumpIfSet;
        callback = runnableWrapper;
    }

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		// There is no event-type check, so this runs for every event the tween delivers.
		callback.accept((long) card.lastAmount);
	}
}
