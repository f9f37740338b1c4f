package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PurchaseClickListener extends ClickListener {
	private ShopScreen dialog;
	private final FontHolder game;

	PurchaseClickListener(ShopScreen dialog, FontHolder game) {
		this.dialog = dialog;
		this.game = game;
	}

	/**
	 * Creates the shared Analytics instance if it is absent, then plays the click. The store page
	 * opens on the game stage before the shop closes. handle() stops the event from propagating.
	 */
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (Analytics.instance == null) {
			Analytics.instance = new Analytics();
		}
		Analytics.instance.playButtonClick();

		StorePage payment = new StorePage(game);

		payment.show(game.stage, null);
		dialog.close();
		event.handle();
	}
}
