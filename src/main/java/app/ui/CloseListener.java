package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The close cross of a popup: plays the click and closes the popup through its onClose.
 */
final class CloseListener extends ClickListener {
	private final ModalPanel popup;

	CloseListener(ModalPanel popup) {
		this.popup = popup;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (SoundManager.instance == null)
			SoundManager.instance = new SoundManager();
		SoundManager.instance.playButtonClick();
		popup.onClose();
		event.handle();
	}
}
