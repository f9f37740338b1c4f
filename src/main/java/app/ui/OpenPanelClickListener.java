/*
 * On click, plays the button sound and shows a TutorialScreen on the dialog's own stage rather
 * than the game stage. It then hides the dialog and marks the event handled.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OpenPanelClickListener extends ClickListener {
	private LostChipsDialog dialog;

	private final GameContext screen;

	OpenPanelClickListener(LostChipsDialog lostChipsDialog, GameContext game) {
		dialog = lostChipsDialog;

		screen = game;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (SoundManager.instance == null) {
			SoundManager.instance = new SoundManager();
		}
		SoundManager.instance.playButtonClick();
		new TutorialScreen(screen).show(dialog.getStage());
		dialog.hide();
		event.handle();
	}
}
