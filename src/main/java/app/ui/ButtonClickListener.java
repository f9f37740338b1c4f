/*
 * Click handler for a reward popup button that plays the click sound, hides the popup and marks
 * the event handled.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ButtonClickListener extends ClickListener {
	
	private RewardPopup2 screen;

	ButtonClickListener(RewardPopup2 screen) {
        this.screen = screen;
    }
	
	@Override
    public final void clicked(InputEvent event, float x, float y) {
		// The sound manager singleton is created lazily on the first click if nothing set it
		// earlier.
		if (SoundManager.instance == null) {
			SoundManager.instance = new SoundManager();
		}
		
		SoundManager.instance.playButtonClick();

		screen.hide();
		event.handle();
    }

}
