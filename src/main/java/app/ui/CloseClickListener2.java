/*
 * Close-button handler for the shop screen. It plays the click sound, shows a tutorial screen on
 * the shared stage, hides the shop and marks the event handled.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CloseClickListener2 extends ClickListener {
	private final GameContext context;
	private ShopScreen owner;

	CloseClickListener2(ShopScreen owner ,GameContext context) {
		this.owner = owner;
		this.context = context;
	}


	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		// Creates the shared sound manager on first use, so the click sound plays even if nothing
		// set it up earlier.
		if (SoundManager.instance == null){
			SoundManager.instance = new SoundManager();
		}
		SoundManager.instance.playButtonClick();

		new TutorialScreen(context).show(context.stage , null);


		owner.hide();
		event.handle();
	}
}
