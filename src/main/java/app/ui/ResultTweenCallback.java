/*
 * Tween callback for one seat's bidding turn. It asks the seat's AI for a bid from its cards and
 * the table's current points, then records either a pass or the bid on seat and table, and moves
 * bidding on.
 */
package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class ResultTweenCallback implements TweenCallback {

	ResultTweenCallback(TrumpSeat paramTrumpSeat, DealerTable paramDealerTable) {
		this.owner = paramTrumpSeat;
		this.selection = paramDealerTable;
	}

	private TrumpSeat owner;
	private final DealerTable selection;

	@Override
	public final void onEvent(int paramInt, BaseTween<?> paramBaseTween) {
		int bidValue = this.owner.ai.scoreBid(this.owner.getCards(), this.selection.points);
		// -1 means pass; bidLevel changes only for a real bid.
		if (bidValue != -1) {
			this.owner.bidLevel = bidValue;
		}
		if (bidValue == -1) {
			this.owner.message = this.owner.context.gameServices.lookup("PASS");
			// Only a pass marks the seat ready.
			this.owner.ready = true;
		} else {
			// A bid of 25 shows as "25". The table takes it as the new points and records this
			// seat's side ordinal as the current bidder.
			this.owner.message = new StringBuilder().append(bidValue).toString();
			this.selection.points = bidValue;
			this.selection.currentBidSeat = this.owner.getSide().ordinal();
		}
		// Runs after both a pass and a bid, so bidding always moves on.
		this.selection.advanceBid();
	}
}
