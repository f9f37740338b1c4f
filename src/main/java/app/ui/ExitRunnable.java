/*
 * Runnable that turns the Wi-Fi hotspot off through the shared WifiApManager and ignores whether
 * the toggle succeeded.
 */
package app.ui;

import com.cynotro.cardgame29.free.MainActivity;

public final class ExitRunnable implements Runnable {
    private MainActivity activity;

    public ExitRunnable (MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        WifiApManager.getInstance(activity).toggleHotspot(false);
    }
}
