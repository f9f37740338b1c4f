package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Finishes the delayed switch started by ScreenSwitchRunnable: releases the loader, then sets a
 * new ScoreData screen.
 */
final class ScreenSwitchCallback implements TweenCallback
{
	private ScreenSwitchRunnable owner;

	ScreenSwitchCallback(final ScreenSwitchRunnable owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onEvent(final int arg, BaseTween<?> source)
	{
		this.owner.screen.game.loader.release();
		this.owner.screen.game.setScreen(new ScoreData(this.owner.screen.game));
	}
}
