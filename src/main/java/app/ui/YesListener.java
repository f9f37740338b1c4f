/*
 * Handles the Yes button. It stops the countdown, plays the click sound, calls setFolded(true) on
 * the table, hides the popup and marks the event handled.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class YesListener extends ClickListener {
	
	private DoublePopup dialog;
	private final GameTableScreen table;

	YesListener(DoublePopup dialog, GameTableScreen table) {
		super();
		this.dialog = dialog;
		this.table = table;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		dialog.timer.kill();
		if (SoundManager.instance == null)
			SoundManager.instance = new SoundManager();
		SoundManager.instance.playButtonClick();
		table.setFolded(true);
		dialog.hide();
		event.handle();
	}
}
