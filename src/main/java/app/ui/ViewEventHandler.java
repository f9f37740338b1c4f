package app.ui;

final class ViewEventHandler implements VoidCallback
{
	private final GameContext context;
	private MenuActionClickListener owner;

	ViewEventHandler(MenuActionClickListener owner, GameContext context) {
		this.owner = owner;
		this.context = context;
	}


	@Override
	public final void onDone()
	{
		// The popup goes onto the stage before screens.show runs; both use the same short delay.
		RewardPopup2 rw = new RewardPopup2(context ,0L,GameConstants.shortDelayMs,false);
		rw.onShow(context.stage);
		context.screens.show(GameConstants.shortDelayMs);
	}

}
