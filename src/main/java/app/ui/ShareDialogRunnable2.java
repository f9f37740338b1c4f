/*
 * Shows a ShareDialog on the activity with a fixed share message about playing the card game.
 */
package app.ui;

import com.cynotro.cardgame29.free.MainActivity;

public final class ShareDialogRunnable2 implements Runnable {
    private MainActivity activity;

    public final void run() {
        new ShareDialog(this.activity, "Hey I m playing 29 Card Game from my phone.").show();
    }

    public ShareDialogRunnable2(MainActivity activity) {
        this.activity = activity;
    }
}
