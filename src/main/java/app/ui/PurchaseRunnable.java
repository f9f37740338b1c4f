/*
 * Runnable that starts a PostRequestTask for the given host and name, which reports back through
 * the supplied response callback. Each run creates and executes a new task.
 */
package app.ui;

import com.cynotro.cardgame29.free.MainActivity;

public final class PurchaseRunnable implements Runnable {
    private final String host;
    private final DialogHelper.ResponseCallback callback;
    private MainActivity activity;
    private final String name;

    public PurchaseRunnable(MainActivity activity,String host,String name, DialogHelper.ResponseCallback callback) {
        this.activity = activity;
        this.host = host;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public final void run() {
        new PostRequestTask(host,name,callback).execute();
    }
}
