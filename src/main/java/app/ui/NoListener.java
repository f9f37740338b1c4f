/*
 * Handles the No button. It stops the countdown, plays the click sound, calls setFolded(false) on
 * the table, hides the popup and marks the event handled.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class NoListener extends ClickListener {
	
	private DoublePopup dialog;
	private final GameTableScreen table;

	NoListener(DoublePopup dialog, GameTableScreen table) {
		super();
		this.dialog = dialog;
		this.table = table;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		dialog.timer.kill();
		// Creates the shared SoundManager lazily on first use.
		if (SoundManager.instance == null)
			SoundManager.instance = new SoundManager();
		SoundManager.instance.playButtonClick();
		table.setFolded(false);
		dialog.hide();
		event.handle();
	}
}
