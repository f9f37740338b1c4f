package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OverlayClickListener extends ClickListener {
	private ShopScreen owner;
	private final GameContext game;

	OverlayClickListener(ShopScreen dialog, GameContext game) {
		this.owner = dialog;
		this.game = game;
	}

	/**
	 * Creates SoundManager if absent and plays the click. The menu is shown on the owner's stage,
	 * which is read before owner.close(). handle() stops the event from propagating.
	 */
	@Override
	public final void clicked(InputEvent event, float x,
			float y) {
		if (SoundManager.instance == null) {
			SoundManager.instance = new SoundManager();
		}
		SoundManager.instance.playButtonClick();
		MenuScreen menuScreen = new MenuScreen(game);

		menuScreen.show(owner.getStage(), null);

		owner.hide();
		event.handle();
	}
}
