/*
 * Handles a tap on a live bid button: plays the click sound, records the tapped level as the
 * bottom seat's bidLevel and as the table's points, sets currentBidSeat to 2 and advances bidding.
 * In WIFI mode it also sends the level as text, then dismisses the dialog.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BidButtonListener extends ClickListener {

	private final int bid;
	private final GameContext game;
	private BidDialog dialog;

	BidButtonListener(BidDialog dialog, int bidLevel, GameContext game2) {
		this.dialog = dialog;
		this.bid = bidLevel;
		this.game = game2;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (SoundManager.instance == null) {
			SoundManager.instance = new SoundManager();
		}
		SoundManager.instance.playButtonClick();

		event.handle();
		dialog.bid.getSeat(GameSave.Side.BOTTOM).bidLevel = bid;
		dialog.bid.points = bid;
		dialog.bid.currentBidSeat = 2;
		dialog.bid.advanceBid();
		if (game.gameMode == GameContext.GameMode.WIFI) {
			game.send(String.valueOf(bid));
		}
		dialog.onDismiss();
	}
}
