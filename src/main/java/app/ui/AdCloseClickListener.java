/*
 * Closes a cross-promotion ad: plays the button click, hides the popup and marks the event handled
 * so nothing beneath reacts.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The close button of a cross-promotion ad.
 */
final class AdCloseClickListener extends ClickListener {
	private CrossDialog manager;
	private final PopupBackground dialog;

	AdCloseClickListener(CrossDialog manager, PopupBackground dialog) {
		this.manager = manager;
		this.dialog = dialog;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// The shared sound manager is made here on first use if it does not exist yet.
		if (SoundManager.instance == null)
			SoundManager.instance = new SoundManager();
		SoundManager.instance.playButtonClick();
		dialog.hide();
		event.handle();
	}
}
