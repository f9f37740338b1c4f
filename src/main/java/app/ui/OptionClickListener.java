package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OptionClickListener extends ClickListener {
	private StorePanel screen;
	private final GameContext prompt;
	private final boolean confirmed;
	OptionClickListener(StorePanel x, GameContext c, boolean confirmed) {
		screen = x;
		this.prompt = c;
		this.confirmed = confirmed;
	}
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (SoundManager.instance == null) SoundManager.instance = new SoundManager();
		SoundManager.instance.playButtonClick();
		// The chip store always opens on the stage with the confirmed flag. The cash store
		// closes afterwards and the event is consumed.
		new TutorialScreen(prompt, confirmed).show(prompt.stage, null);
		screen.hide();
		event.handle();
	}
}
