/*
 * Runnable that shows a long toast with the message in the host activity of the font download
 * task; toasts need the UI thread.
 */
package app.ui;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
    private FontDownloadTask owner;
    private final String message;

    ToastRunnable(FontDownloadTask t, String message) {
        owner = t;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(owner.host.activity, message, 
            Toast.LENGTH_LONG).show();
    }
}
