/*
 * Runs at the end of a turn. It clears the last card and the dealt cards, then lets the last seat
 * set its pile cards or starts a new deal.
 */
package app.ui;

final class TurnEndAction implements VoidCallback {
	
	private GameTableScreen table;

	TurnEndAction(GameTableScreen gameTable) {
		table = gameTable;
	}

	@Override
	public final void onDone() {
		table.lastCard = null;
		table.dealtCards.clear();
		// When folded, only a BOTTOM seat that still has cards sets its pile. Any other folded
		// case starts a new deal.
		if (table.folded) {
			if (table.lastSeat.getSide() == GameSave.Side.BOTTOM) {
				if (table.lastSeat.hasCards()) {
					// Receives the just-cleared list and a null last card.
					table.lastSeat.setPileCards(table.dealtCards, table.lastCard);
					return;
				}
				table.onDealStart();
				return;
			}
		} else {
			if (table.lastSeat.hasCards()) {
				table.lastSeat.setPileCards(table.dealtCards, table.lastCard);
				return;
			}
		}
		table.onDealStart();
	}
}
