/*
 * Runnable that queries the billing inventory through InAppBillingHelper and hands the outcome to
 * an InventoryResultTask on the given Handler. The result starts as code 0 and is replaced by the
 * exception's error on failure, in which case the inventory passed on stays null.
 */
package app.ui;

import android.os.Handler;

import java.util.List;

public final class InventoryRefreshTask implements Runnable {
    private InAppBillingHelper helper;
    private final boolean enabled;
    private final List items;

    private final Handler handler;
    private final InAppBillingHelper.InventoryListener listener;

    public InventoryRefreshTask(InAppBillingHelper inAppBillingHelper, InAppBillingHelper.InventoryListener listener, Handler handler) {
        this.helper = inAppBillingHelper;
        this.enabled = true;
        this.items = null;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Code 0 is the success code that InventoryResultTask tests for.
        ResponseError result = new ResponseError(0, "Inventory refresh successful.");
        Inventory inventory = null;
        try {
            inventory = this.helper.queryInventory();
        } catch (ErrorCodeException e) {
            result = e.error;
        }
        // The operation ends whether the query failed or not.
        this.helper.flagEndAsync();
        // Nothing is posted once the helper is disposed or when no listener was given; the async
        // flag is still cleared above.
        if (!this.helper.disposed && this.listener != null) {
            // Handler.post queues the result task on the handler's looper, so the result side runs
            // there rather than on this thread.
            this.handler.post(new InventoryResultTask(this, this.listener, result, inventory));
        }
    }
}
