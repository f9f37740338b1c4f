package app.ui;

final class TurnEndAction implements VoidCallback {
	
	private GameTableScreen table;

	TurnEndAction(GameTableScreen gameTable) {
		table = gameTable;
	}

	@Override
	public final void onDone() {
		// Resets the trick, so setPileCards below always receives an empty pile and a null last
		// card.
		table.lastCard = null;
		table.pileCards.clear();
		// When folded, a seat other than BOTTOM always starts a new deal, even if it still holds
		// cards.
		if (table.folded) {
			if (table.seat.getSide() == PlayerSeat.Side.BOTTOM) {
				if (table.seat.hasCards()) {
					table.seat.setPileCards(table.pileCards, table.lastCard);
					return;
				}
				table.onDealStart();
				return;
			}
		} else {
			if (table.seat.hasCards()) {
				table.seat.setPileCards(table.pileCards, table.lastCard);
				return;
			}
		}
		table.onDealStart();
	}
}
