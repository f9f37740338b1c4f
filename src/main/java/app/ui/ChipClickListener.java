package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ChipClickListener extends ClickListener {
	private TutorialScreen screen;
	private final FontHolder game;

	ChipClickListener(TutorialScreen screen, FontHolder game){
		this.screen = screen;
		this.game = game;
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
    	if(Analytics.instance == null){
    		Analytics.instance = new Analytics();
    	}
    	Analytics.instance.playButtonClick();
    	// The target's name must be the index TutorialScreen set on the button and its label;
    	// anything else fails parseInt or the array lookup.
    	String pid = screen.productIds[Integer.parseInt(event.getTarget().getName())];
    	game.purchase(pid);
        event.handle();
	}

}
