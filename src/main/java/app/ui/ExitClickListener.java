package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Yes on the exit confirmation: the app closes.
 */
final class ExitClickListener extends ClickListener {
	private Dialog2 dialog;
	private final GameContext game;

	ExitClickListener(Dialog2 dialog, GameContext game) {
		this.dialog = dialog;
		this.game = game;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (SoundManager.instance == null) {
			SoundManager.instance = new SoundManager();
		}
		SoundManager.instance.playButtonClick();
		dialog.hide();
		event.handle();
		Gdx.app.exit();
	}
}
