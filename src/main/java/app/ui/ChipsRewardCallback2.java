package app.ui;

final class ChipsRewardCallback2 implements VoidCallback
{
	private WatchVideoClickListener3 owner;

	private final GameContext screen;

	ChipsRewardCallback2(WatchVideoClickListener3 listener3, GameContext game)
	{
		owner = listener3;

		screen = game;
	}

	@Override
	public final void onDone()
	{
		// The shown reward and the chips added both use Labels.shortDelayMs as the amount.
		new RewardPopup2(screen, 0L, Labels.shortDelayMs, false).show(screen.stage);
		screen.userProfile.chips = screen.userProfile.chips + Labels.shortDelayMs;
	}
}
