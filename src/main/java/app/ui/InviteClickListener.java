package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class InviteClickListener extends ClickListener {
	private NoticeScreen dialog;
	private final FontHolder game;

	InviteClickListener(NoticeScreen dialog, FontHolder game) {
		this.dialog = dialog;
		this.game = game;
	}

	/**
	 * Creates Analytics if absent and plays the click. The invite prompt is shown on the game
	 * stage before the notice closes. handle() stops propagation.
	 */
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (Analytics.instance == null) {
			Analytics.instance = new Analytics();
		}
		Analytics.instance.playButtonClick();
		new PromptDialog(game, PromptDialog.PromptType.INVITE).show(game.stage);
		dialog.close();
		event.handle();
	}
}
