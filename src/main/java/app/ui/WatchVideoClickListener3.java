/*
 * Handles the watch-video button of the lost-chips dialog. If a video is available, it logs an
 * event and shows either the info prompt or the reward flow. Otherwise it shows a dialog for a
 * missing account or for the exhausted limit. The original dialog is hidden and the event handled
 * afterwards on every path.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class WatchVideoClickListener3 extends ClickListener
{
	/**
	 * Package-visible so that WatchVideoLimitCallback can hide this dialog.
	 */
	LostChipsDialog dialog;

	private final GameContext screen;

	WatchVideoClickListener3(LostChipsDialog lostChipsDialog, GameContext game)
	{
		dialog = lostChipsDialog;

		screen = game;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		if (SoundManager.instance == null)
		{
			SoundManager.instance = new SoundManager();
		}
		SoundManager.instance.playButtonClick();

		if (screen.canWatchVideo())
		{
			screen.gameServices.put("EVENT_WATCH_VEDIO", "CLICK", "Game Over");
			// The info prompt appears while the stored value is below 2, and a missing key counts
			// as 0. From 2 on, the reward flow starts directly and runs ChipsRewardCallback2 when
			// it is done.
			if (screen.assetHolder.assets.getInteger(Labels.showVideoInfoKey, 0) < 2)
			{
				new PromptDialog(screen, PromptDialog.PromptType.WATCH_VEDIO).show(screen.stage);
			}
			else
			{
				screen.gameServices.handleSocialLink(new ChipsRewardCallback2(this, screen));
			}
		}
		else
		{
			// Without an account a generic Dialog2 is shown; with one, the limit message carries a
			// callback that opens the tutorial.
			if (!screen.gameServices.hasAccount())
			{
				new Dialog2(screen, false).show(screen.stage);
			}
			else
			{
				new Dialog2(screen, screen.gameServices.lookup("No More Videos"),

					screen.gameServices.lookup("You seem to have exhausted your limit for Free Chips Via watching a video. Try again tomorrow."),

					new WatchVideoLimitCallback(this, screen), true).show(screen.stage);
			}
		}
		dialog.hide();
		event.handle();
	}
}
