package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The bid dialog's pass button: the bottom seat drops out of the bidding.
 */
final class PassListener extends ClickListener {

	private final GameContext game;
	private BidDialog dialog;

	PassListener(BidDialog dialog, GameContext game) {
		this.dialog = dialog;
		this.game = game;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (SoundManager.instance == null) {
			SoundManager.instance = new SoundManager();
		}
		SoundManager.instance.playButtonClick();
		event.handle();
		// A pass marks the seat ready, the same flag the bidding counts.
		dialog.bid.getSeat(GameSave.Side.BOTTOM).ready = true;
		dialog.bid.advanceBid();
		// WiFi peers read "-1" as a pass.
		if (game.gameMode == GameContext.GameMode.WIFI) {
			game.send("-1");
		}
		dialog.onDismiss();
	}
}
