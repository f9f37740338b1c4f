package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SubmitClickListener extends ClickListener {
	private ShopScreen owner;
	private final FontHolder game;

	SubmitClickListener(ShopScreen shopScreen, FontHolder game2) {
		owner = shopScreen;
		this.game = game2;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (Analytics.instance == null) {
			Analytics.instance = new Analytics();
		}
		Analytics.instance.playButtonClick();
		// A new StorePanel starts at game.level before the shop closes. The second argument is
		// null.
		new StorePanel(game).start(game.level,
								   null);
		owner.close();
		event.handle();
	}
}
