/*
 * Handler bound to the given Looper that refreshes its ScoreView when a message with what 1
 * arrives, and passes every other message to Handler's default handling. Sending 1 from any thread
 * runs the refresh on that looper's thread.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class RefreshHandler extends Handler {
    private ScoreView owner;

    RefreshHandler(ScoreView scoreView, Looper looper) {
        super(looper);
        this.owner = scoreView;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                ScoreView.refreshView(this.owner);
                return;
            default:
                super.handleMessage(message);
                return;
        }
    }
}
