/*
 * Click handler for the settings panel's share entry. It plays the click sound, calls
 * gameServices.reset, hides the panel and marks the event handled.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ShareClickListener extends ClickListener {
	private ParentPanel panel;
	private final GameContext assets;

	ShareClickListener(ParentPanel parentPanel,GameContext assets) {
		this.panel = parentPanel;
		this.assets = assets;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// SoundManager is created on first use if no other UI code has created it yet.
		if(SoundManager.instance == null) {
			SoundManager.instance = new SoundManager();
		}
		SoundManager.instance.playButtonClick();
		assets.gameServices.reset();
		panel.hide();
		event.handle();
	}
}
