/*
 * Callback that shows a reward popup on the shared stage, then adds Labels.shortDelayMs chips to
 * the user's balance.
 */
package app.ui;

final  class ChipsRewardCallbackImpl implements VoidCallback {
	final private GameContext context;
	private WatchVideoClickListener listener;

	ChipsRewardCallbackImpl(WatchVideoClickListener watchVideoClickListener,GameContext game2) {


		listener=watchVideoClickListener;
		context=game2;
	
	}


	@Override
	public final void onDone() {
		new RewardPopup2(context,
				0L, Labels.shortDelayMs,false)
				.show(context.stage);
		context.userProfile.chips+=(Labels.shortDelayMs);
	}
}
