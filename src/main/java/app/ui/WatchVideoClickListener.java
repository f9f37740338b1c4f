/*
 * Plays a click sound, then branches on whether a video can be watched. If one can, it logs an
 * event and either shows an info prompt or requests the video with a chip reward callback; if not,
 * it shows one of two dialogs. The panel is hidden and the event handled on every path.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class WatchVideoClickListener extends ClickListener {
	final private GameContext context;
	NoticeScreen panel;

	WatchVideoClickListener(NoticeScreen panel,GameContext notice2) {
		this.panel=panel;
		context=notice2;
	
	}


	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// The shared sound manager is created on first use.
		if (SoundManager.instance == null) {
			SoundManager.instance = new SoundManager();
		}
		SoundManager.instance.playButtonClick();

		if (context.canWatchVideo()) {
			context.gameServices.put("EVENT_WATCH_VEDIO", "CLICK",
					"Not Enough");

			// While the stored integer for showVideoInfoKey is below 2, with a missing value read
			// as 0, the prompt is shown instead of requesting the video.
			if (context.assetHolder.assets.getInteger(Labels.showVideoInfoKey,
					0) < 2) {
				new PromptDialog(context,
						PromptDialog.PromptType.WATCH_VEDIO).show(context.stage);
			} else {
				context.gameServices
						.handleSocialLink(new ChipsRewardCallbackImpl(this,context));
			}
		} else {
			if (!context.gameServices.hasAccount()) {
				new Dialog2(context,false)
						.show(context.stage);
			} else {
				new Dialog2(context,
						context.gameServices.lookup("No More Videos"),
						context.gameServices
								.lookup("You seem to have exhausted your limit for Free Chips Via watching a video. Try again tomorrow."),
						new PendingAction(this,context),true).show(context.stage);
			}
		}

		panel.hide();
		event.handle();
	}

	
}
