package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OverlayClickListener extends ClickListener {
	private ShopScreen owner;
	private final FontHolder game;

	OverlayClickListener(ShopScreen dialog, FontHolder game) {
		this.owner = dialog;
		this.game = game;
	}

	/**
	 * Creates Analytics if absent and plays the click. The menu is shown on the owner's stage,
	 * which is read before owner.close(). handle() stops the event from propagating.
	 */
	@Override
	public final void clicked(InputEvent event, float x,
			float y) {
		if (Analytics.instance == null) {
			Analytics.instance = new Analytics();
		}
		Analytics.instance.playButtonClick();
		MenuScreen menuScreen = new MenuScreen(game);

		menuScreen.show(owner.getStage(), null);

		owner.close();
		event.handle();
	}
}
