/*
 * Runnable posted by InventoryRefreshTask that logs the inventory query outcome under the INAPP
 * tag and reports failures through InAppBilling.logError.
 */
package app.ui;

import android.util.Log;

final class InventoryResultTask implements Runnable {

    private InventoryRefreshTask task;
    private final InAppBillingHelper.InventoryListener listener;
    private final ResponseError result;
    private final Inventory inventory;

    InventoryResultTask(InventoryRefreshTask refreshTask, InAppBillingHelper.InventoryListener listener, ResponseError error, Inventory inventory) {
        this.task = refreshTask;
        this.listener = listener;
        this.result = error;
        this.inventory = inventory;
    }

    @Override
    public final void run() {
        InAppBillingHelper.InventoryListener listener = this.listener;
        ResponseError result = this.result;
        Log.d("INAPP", "Query inventory finished.");
        // With no billing helper, only the first log line is written.
        if (listener.billing.helper != null) {
            // The ternary yields 1 for code 0, so this branch is taken for any nonzero code; code
            // 7, say, gives 0 and reports a failure.
            if ((result.code == 0 ? 1 : 0) == 0) {
                // The message embeds the ResponseError through its toString.
                InAppBilling.logError(listener.billing, "Failed to query inventory: " + result);
                return;
            }
            Log.d("INAPP", "Query inventory was successful.");
            System.out.println("Initial inventory query finished; enabling main UI.");
        }
    }
}
