/*
 * Removes the social network id from the stored assets, flushes them, then hides the connecting
 * dialog and replaces the current screen with a new HomeScreen. If less than a second has passed
 * since the current screen's start time, the switch is deferred to ScreenSwitchCallback through a
 * timeline with a delay of 1.
 */
package app.ui;

import aurelienribon.tweenengine.Timeline;

final class ScreenSwitchRunnable implements Runnable
{
	final HomeScreen screen;

	ScreenSwitchRunnable(final HomeScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public final void run()
	{
		this.screen.game.assetHolder.assets.remove(Labels.socialNetworkIdKey);
		this.screen.game.assetHolder.assets.flush();
		// Within the first second of the screen, switch only after a one-second delay
		if (System.currentTimeMillis() - this.screen.startTime < 1000L)
			Timeline.createParallel().delay(1).setCallback(new ScreenSwitchCallback(this)).start(this.screen.game.tweens.tweenManager);
		else
		{
			this.screen.game.connectingDialog.hide();
			this.screen.game.setScreen(new HomeScreen(this.screen.game));
		}
	}
}
