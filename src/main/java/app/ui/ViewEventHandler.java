package app.ui;

final class ViewEventHandler implements VoidCallback
{
	private final GameContext context;
	private PurchaseListener owner;

	ViewEventHandler(PurchaseListener owner, GameContext context) {
		this.owner = owner;
		this.context = context;
	}


	@Override
	public final void onDone()
	{
		// The popup goes onto the stage before the chips are added; both take Labels.shortDelayMs as
		// the amount.
		RewardPopup2 rw = new RewardPopup2(context ,0L,Labels.shortDelayMs,false);
		rw.show(context.stage);
		context.userProfile.addChips(Labels.shortDelayMs);
	}

}
