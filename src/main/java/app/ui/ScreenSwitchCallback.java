package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Finishes the delayed switch started by ScreenSwitchRunnable: releases the loader, then sets a
 * new HomeScreen screen.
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
		this.owner.screen.game.connectingDialog.hide();
		this.owner.screen.game.setScreen(new HomeScreen(this.owner.screen.game));
	}
}
