/*
 * Makes a seat's bid when a tween fires: the AI scores the seat's cards against the round's
 * current points. On -1 the seat passes, shows the looked-up pass text and is marked ready.
 * Otherwise the bid becomes the round's points and this seat becomes the bidder; either way the
 * round then advances.
 */
package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class PassFailCallback implements TweenCallback {
	private TrumpSeat match;
	private final DealerTable round;
	PassFailCallback(TrumpSeat match, DealerTable round) {
		this.match = match;
		this.round = round;
	}
	@Override
	public final void onEvent(int type, BaseTween<?> source) {
		match.timerActive = false;
		final int choice = match.ai.scoreBid(match.getCards(), round.points);
		if (choice != -1) match.bidLevel = choice;
		if (choice == -1) {
			match.message = match.context.gameServices.lookup("PASS");
			match.ready = true;
		} else {
			match.message = "" + choice;
			round.points = choice;
			round.currentBidSeat = match.getSide().ordinal();
		}
		round.advanceBid();
	}
}
