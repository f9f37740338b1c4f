/*
 * One step of a batched Facebook invite. run logs in and passes FacebookSessionCallback the start
 * index, the full comma-separated id list and the reward granter. FacebookDialogListener builds a
 * new ShareRunnable with a larger index after each dialog until the list is used up.
 */
package app.ui;

import com.cynotro.cardgame29.free.MainActivity;

public final class ShareRunnable implements Runnable {

	/**
	 * Package-visible because FacebookSessionCallback and FacebookDialogListener use this activity
	 * to build the dialog and to post the next step with runOnUiThread.
	 */
	final MainActivity activity;
	private final String friendIds;
	private final RewardGranter callback;
	private final int index;

	public ShareRunnable(final MainActivity activity, final int count, final String friendIds, final RewardGranter callback) {
		this.activity = activity;
		this.index = count;
		this.friendIds = friendIds;
		this.callback = callback;
	}

	@Override
	public final void run() {
		MainActivity.loginFacebook(activity, new FacebookSessionCallback(this, index, friendIds, callback));
	}
}
