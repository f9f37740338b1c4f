/*
 * Runnable that tries to turn the Wi-Fi hotspot on and reports the result to an optional LevelData
 * callback: onAccept on success, onDismiss on failure.
 */
package app.ui;

import com.cynotro.cardgame29.free.MainActivity;

public final class DialogRunnableImpl implements Runnable {
    private MainActivity activity;
    private final LevelData callback;

    public DialogRunnableImpl (MainActivity activity, LevelData callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The boolean result picks the callback. With a null callback the attempt still runs, but
        // nobody is told the result.
        if (WifiApManager.getInstance(activity).toggleHotspot(true))  {
            if (DialogRunnableImpl.this.callback != null) {
                DialogRunnableImpl.this.callback.onAccept();
            }
        }	else {
            if (DialogRunnableImpl.this.callback != null) {
                DialogRunnableImpl.this.callback.onDismiss();

            }
        }
    }
}
