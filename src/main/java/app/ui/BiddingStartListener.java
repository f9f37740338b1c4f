/*
 * Starts the bidding phase. accept ignores its argument, sets the screen state to bidding, stamps
 * the deal time and deals to each of the four seats once.
 */
package app.ui;

final class BiddingStartListener implements GameSave.ValueCallback
{
	private GameTableScreen game;

	BiddingStartListener(GameTableScreen game)
	{
		this.game = game;
	}

	@Override
	public final void accept(long n) {
		this.game.screen.state = GameContext.GameState.BIDDING;
		this.game.lastDealTime = System.currentTimeMillis();
		
		int counter = 0;
		// Seats are visited from startSeatIndex downward, wrapping -1 to 3, and the deal order is
		// passed as counter. A start of 1 deals to seats 1, 0, 3 and 2 with counters 0 to 3.
		// startSeatIndex must lie in 0..3 for the loop to end.
		int index = this.game.startSeatIndex;
		do
		{
			GameSave.Side side = GameSave.Side.values()[index];
			GameSave seat = this.game.seats.get(side);
			game.dealToSeat(seat, counter);
			index--;
			counter++;
			if (index == -1) {
				index = 3;
			}
		}
		while (index != this.game.startSeatIndex);
	}
};
