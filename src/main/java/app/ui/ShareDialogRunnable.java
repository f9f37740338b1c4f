/*
 * Starts a Facebook login from the activity and hands the session to a FriendListSessionCallback.
 * That callback is built with this runnable and the friend-list callback, and the work runs
 * wherever the Runnable is posted.
 */
package app.ui;

import com.cynotro.cardgame29.free.MainActivity;

public final class ShareDialogRunnable implements Runnable {

    private MainActivity activity;
    private final FriendListCallback2 callback;

    public ShareDialogRunnable(final MainActivity activity, final FriendListCallback2 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        MainActivity.loginFacebook(activity, new FriendListSessionCallback(this, callback));
    }

}
