package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The level-up popup's close button.
 */
final class DismissListener extends ClickListener {
	private RewardPopup popup;

	DismissListener(RewardPopup popup) {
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
