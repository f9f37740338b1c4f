/*
 * Plays the shared click sound, creating SoundManager on first use, then hides the owning Dialog2
 * and marks the event handled so it stops propagating.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DismissClickListener3 extends ClickListener {
	private Dialog2 owner;
	private final ActionCallback3 item;

	DismissClickListener3(Dialog2 dialog2, ActionCallback3 item2) {
		owner = dialog2;
		this.item = item2;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (SoundManager.instance == null) {
			SoundManager.instance = new SoundManager();
		}
		SoundManager.instance.playButtonClick();
		owner.hide();
		event.handle();
	}
}
