/*
 * Consumes each purchase in turn on the thread running it, collecting one result per purchase in
 * the same order. It then clears the helper's async flag. Finally it posts purchases and results
 * through the handler to the listener.
 */
package app.ui;

import android.os.Handler;

import java.util.ArrayList;

/**
 * Consumes purchases on a background thread, then posts the results to the handler's thread.
 */
public final class ConsumeRunnable implements Runnable {
    private final InAppBillingHelper helper;
    private final ArrayList purchases;
    private final InAppBillingHelper.OnConsumeFinishedListener listener;
    private final Handler handler;

    public ConsumeRunnable(InAppBillingHelper helper, ArrayList purchases,
            InAppBillingHelper.OnConsumeFinishedListener listener, Handler handler) {
        this.helper = helper;
        this.purchases = purchases;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public final void run() {
        ArrayList results = new ArrayList();
        for (Object item : purchases) {
            Purchase purchase = (Purchase) item;
            try {
                // A failure records its error and the loop moves on, so one bad purchase does not
                // stop the rest.
                helper.consume(purchase);
                results.add(new ResponseError(0, "Successful consume of sku " + purchase.sku));
            } catch (ErrorCodeException e) {
                results.add(e.error);
            }
        }
        // Cleared before the post, whether or not a listener is told.
        helper.flagEndAsync();
        if (!helper.disposed && listener != null) {
            handler.post(new DispatchTask(this, listener, purchases, results));
        }
    }
}
