package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ConfirmClickListener3 extends ClickListener {
	private StorePanel screen;
	private final GameContext prompt;
	private final boolean showPopup;
	ConfirmClickListener3(StorePanel x, boolean showPopup, GameContext prompt) {
		screen = x;
		this.showPopup = showPopup;
		this.prompt = prompt;
	}
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// The analytics instance is created on first use. The shop opens only when showPopup is
		// set, but the store closes and the event is marked handled either way.
		if (SoundManager.instance == null) SoundManager.instance = new SoundManager();
		SoundManager.instance.playButtonClick();
		if (showPopup) new ShopScreen(prompt).show(prompt.stage, null);
		screen.hide();
		event.handle();
	}
}
