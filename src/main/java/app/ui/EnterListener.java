package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * "Enter" on the first-launch welcome panel: the panel goes and the home screen shows.
 */
final class EnterListener extends ClickListener {
	private WelcomePanel panel;
	private final GameContext game;

	EnterListener(WelcomePanel panel, GameContext game) {
		this.panel = panel;
		this.game = game;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (SoundManager.instance == null)
			SoundManager.instance = new SoundManager();
		SoundManager.instance.playButtonClick();
		panel.hide();
		event.handle();
	}
}
