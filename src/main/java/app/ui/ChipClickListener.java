/*
 * Handles a tap on a chip pack button by playing the click sound, mapping the tapped button to a
 * product id and asking the game to buy it.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ChipClickListener extends ClickListener {
	private TutorialScreen screen;
	private final GameContext game;

	ChipClickListener(TutorialScreen screen, GameContext game){
		this.screen = screen;
		this.game = game;
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
    	if(SoundManager.instance == null){
    		SoundManager.instance = new SoundManager();
    	}
    	SoundManager.instance.playButtonClick();
    	// TutorialScreen names each button and its label with the pack index, so a target with any
    	// other name would throw NumberFormatException.
    	String pid = screen.productIds[Integer.parseInt(event.getTarget().getName())];
    	game.buy(pid);
        event.handle();
	}

}
