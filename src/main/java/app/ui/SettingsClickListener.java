package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Settings on the network-error dialog: the device's settings open, where the connection can be
 * turned on.
 */
final class SettingsClickListener extends ClickListener {
	private Dialog2 dialog;
	private final GameContext game;

	SettingsClickListener(Dialog2 dialog, GameContext game) {
		this.dialog = dialog;
		this.game = game;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (SoundManager.instance == null) {
			SoundManager.instance = new SoundManager();
		}
		SoundManager.instance.playButtonClick();
		game.gameServices.save();
		dialog.hide();
		event.handle();
	}
}
