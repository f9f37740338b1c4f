/*
 * Runnable that keeps a MainActivity reference; running it has no effect.
 */
package app.ui;

import com.cynotro.cardgame29.free.MainActivity;

public final class IdleRunnable implements Runnable {

    private MainActivity activity;

    public IdleRunnable(MainActivity activity){
        this.activity =activity;
    }

    @Override
    public final void run() {
    }
}
