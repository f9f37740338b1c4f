/*
 * On click, plays the button sound and creates the shared SoundManager if it does not exist yet.
 * It then opens the store page on the game stage, hides the lost-chips dialog and marks the event
 * handled.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OpenInfoClickListener extends ClickListener {
	private LostChipsDialog dialog;

	private final GameContext screen;

	OpenInfoClickListener(LostChipsDialog lostChipsDialog, GameContext game) {
		dialog = lostChipsDialog;

		screen = game;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (SoundManager.instance == null) {
			SoundManager.instance = new SoundManager();
		}
		SoundManager.instance.playButtonClick();
		new StorePage(screen).show(screen.stage);
		dialog.hide();
		event.handle();
	}
}
