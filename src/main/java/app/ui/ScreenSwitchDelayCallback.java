package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Finishes HomeScreen.goToLobby after its one-second minimum: releases the connecting dialog, then
 * shows the lobby.
 */
final class ScreenSwitchDelayCallback implements TweenCallback
{
	private HomeScreen screen;

	ScreenSwitchDelayCallback(final HomeScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public final void onEvent(final int type, BaseTween<?> source)
	{
		this.screen.game.connectingDialog.hide();
		this.screen.game.setScreen(new LobbyScreen(this.screen.game, 0));
	}
}
