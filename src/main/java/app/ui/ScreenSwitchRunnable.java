package app.ui;

import aurelienribon.tweenengine.Timeline;

final class ScreenSwitchRunnable implements Runnable
{
	final ScoreData screen;

	ScreenSwitchRunnable(final ScoreData screen)
	{
		this.screen = screen;
	}

	@Override
	public final void run()
	{
		// Flushed right away so the removal is saved before the screen is replaced.
		this.screen.game.settings.preferences.remove(Labels.socialNetworkIdKey);
		this.screen.game.settings.preferences.flush();
		// Within the first second of the screen, switch only after a one-second delay
		if (System.currentTimeMillis() - this.screen.startTime < 1000L)
			Timeline.createParallel().delay(1).setCallback(new ScreenSwitchCallback(this)).start(this.screen.game.tweens.target);
		else
		{
			this.screen.game.loader.release();
			this.screen.game.setScreen(new ScoreData(this.screen.game));
		}
	}
}
