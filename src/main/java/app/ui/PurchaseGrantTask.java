package app.ui;

/**
 * A paid pack, on the render thread: its cash and chips are credited and kept, and the purchase
 * popup (RewardPopup2 with "You Bought") shows them.
 */
final class PurchaseGrantTask implements Runnable {
	private final GameContext game;
	private final long cash;
	private final long chips;

	PurchaseGrantTask(GameContext game, long cash, long chips) {
		this.game = game;
		this.cash = cash;
		this.chips = chips;
	}

	@Override
	public final void run() {
		game.userProfile.cash += cash;
		game.userProfile.addChips(chips);
		game.saveProgress();
		new RewardPopup2(game, cash, chips, true).show(game.stage);
	}
}
