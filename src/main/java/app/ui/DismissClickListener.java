/*
 * A click handler that plays the button sound, creating the SoundManager singleton if it does not
 * exist yet, then hides the panel and marks the event handled so it stops there.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DismissClickListener extends ClickListener {
	private ParentPanel screen;
	
	DismissClickListener(ParentPanel screen) {
		this.screen = screen;
	}
	
	public void clicked (InputEvent event, float x, float y) {
		if(SoundManager.instance == null)			
			SoundManager.instance = new SoundManager();
		SoundManager.instance.playButtonClick();
		
		screen.hide();
		event.handle();
	}
}
