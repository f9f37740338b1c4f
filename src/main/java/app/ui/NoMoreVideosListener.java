package app.ui;

/**
 * The "No More Videos" dialog's action after the reward popup's Watch+Earn: the chip store opens.
 */
final class NoMoreVideosListener implements ActionCallback3 {
	private VideoRewardClickListener owner;

	private final GameContext game;

	NoMoreVideosListener(VideoRewardClickListener owner, GameContext game) {
		this.owner = owner;
		this.game = game;
	}

	@Override
	public final void invoke() {
		new TutorialScreen(game).show(game.stage, null);
	}
}
