/*
 * Click handler for a TimelinePopup's confirm control: it plays the click sound, stops the popup's
 * timeline, runs the optional confirm callback, hides the popup and marks the event handled.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ConfirmClickListener extends ClickListener {
	private final TimelinePopup.ConfirmCallback callback;
	private TimelinePopup owner;

	ConfirmClickListener(TimelinePopup transition, TimelinePopup.ConfirmCallback callback) {
		this.owner = transition;
		this.callback = callback;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if(SoundManager.instance == null) {
			SoundManager.instance = new SoundManager();
		}
		SoundManager.instance.playButtonClick();
		// The timeline is killed before the callback runs, so it stops advancing before onConfirm
		// and hide take effect.
		owner.timeline.kill();
		if (callback != null) {
			callback.onConfirm();
		}
		owner.hide();
		event.handle();
	}
}
