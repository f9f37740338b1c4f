package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PurchaseClickListener extends ClickListener {
	private ShopScreen dialog;
	private final GameContext game;

	PurchaseClickListener(ShopScreen dialog, GameContext game) {
		this.dialog = dialog;
		this.game = game;
	}

	/**
	 * Creates the shared SoundManager instance if it is absent, then plays the click. The store page
	 * opens on the game stage before the shop closes. handle() stops the event from propagating.
	 */
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (SoundManager.instance == null) {
			SoundManager.instance = new SoundManager();
		}
		SoundManager.instance.playButtonClick();

		StorePage payment = new StorePage(game);

		payment.show(game.stage, null);
		dialog.hide();
		event.handle();
	}
}
