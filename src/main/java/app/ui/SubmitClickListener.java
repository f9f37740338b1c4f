package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SubmitClickListener extends ClickListener {
	private ShopScreen owner;
	private final GameContext game;

	SubmitClickListener(ShopScreen shopScreen, GameContext game2) {
		owner = shopScreen;
		this.game = game2;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (SoundManager.instance == null) {
			SoundManager.instance = new SoundManager();
		}
		SoundManager.instance.playButtonClick();
		// A new StorePanel starts at game.level before the shop closes. The second argument is
		// null.
		new StorePanel(game).show(game.stage,
								   null);
		owner.hide();
		event.handle();
	}
}
