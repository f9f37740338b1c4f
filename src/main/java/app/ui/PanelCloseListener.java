/*
 * Closes a ParentPanel when a click lands left of x 528 in the panel's coordinates, playing the
 * click sound first.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PanelCloseListener extends ClickListener {
	private ParentPanel panel;

	PanelCloseListener(ParentPanel parentPanel) {
		this.panel = parentPanel;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Clicks outside the side bar close the panel
		if (x < 528) {
			if(SoundManager.instance == null) {
				SoundManager.instance = new SoundManager();
			}
			SoundManager.instance.playButtonClick();
			panel.hide();
		}
		// The event is marked handled in both cases, so clicks on the bar itself are consumed as
		// well.
		event.handle();
	}
}
