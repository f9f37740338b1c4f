package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CloseClickListener3 extends ClickListener {
	private Dialog2 target;

	CloseClickListener3(Dialog2 dialog) {
		target = dialog;
	}

	/**
	 * Creates SoundManager if absent and plays the click sound. Then it closes the dialog and marks
	 * the event handled so it does not propagate.
	 */
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (SoundManager.instance == null) {
			SoundManager.instance = new SoundManager();
		}

		SoundManager.instance.playButtonClick();
		target.hide();
		event.handle();
	}
}
