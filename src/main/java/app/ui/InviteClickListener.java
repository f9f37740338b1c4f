package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class InviteClickListener extends ClickListener {
	private NoticeScreen dialog;
	private final GameContext game;

	InviteClickListener(NoticeScreen dialog, GameContext game) {
		this.dialog = dialog;
		this.game = game;
	}

	/**
	 * Creates SoundManager if absent and plays the click. The invite prompt is shown on the game
	 * stage before the notice closes. handle() stops propagation.
	 */
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (SoundManager.instance == null) {
			SoundManager.instance = new SoundManager();
		}
		SoundManager.instance.playButtonClick();
		new PromptDialog(game, PromptDialog.PromptType.INVITE).show(game.stage);
		dialog.hide();
		event.handle();
	}
}
