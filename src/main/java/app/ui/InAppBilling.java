/*
 * Sets up in-app billing. The constructor stores the activity and game callback, creates a helper
 * from the given public key and turns on its debug logging. It then binds to the billing service
 * of the com.android.vending package if the device offers one; otherwise it completes setup at
 * once with code 3. Inventory, query and consume listeners are field initializers, so they exist
 * before the constructor body runs. logError logs a message and shows it as an alert on the UI
 * thread.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class InAppBilling {
    public GameCallback context;
    public InAppBillingHelper helper;
    public InAppBillingHelper.InventoryListener purchaseListener = new InAppBillingHelper.InventoryListener(this);
    InAppBillingHelper.QueryListener queryListener = new InAppBillingHelper.QueryListener(this);
    private ConsumeFinishedListener handler = new ConsumeFinishedListener(this);
    
    Activity activity;

    public InAppBilling(Activity activity, String startingValue, GameCallback owner) {
        this.activity = activity;
        this.context = owner;
        
        String base64EncodedPublicKey = startingValue;
          
        helper = new InAppBillingHelper(this.activity, base64EncodedPublicKey);
        
        // enable debug logging on the helper
        if (helper.disposed) {
            // The helper was created just above, so this only throws if it already reports itself
            // disposed.
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
        helper.debugLog = true;
    
        Log.d("INAPP", "Starting setup.");

        // bind to the billing service
        InAppBillingHelper.SetupCallback setupCallback = new InAppBillingHelper.SetupCallback(this);
        if (helper.disposed) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
        // Setup may run only once per helper; a second attempt throws.
        if (helper.setupDone) {
            throw new IllegalStateException("IAB helper is already set up.");
        }
        if (helper.debugLog) {
            Log.d(helper.logTag, "Starting in-app billing setup.");
        }
        // The connection object carries the setup callback along with the helper.
        helper.serviceConnection = new BillingServiceConnection(helper, setupCallback);
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        // Binding happens only when at least one service answers the intent; the query runs twice,
        // once for null and once for emptiness.
        if (helper.context.getPackageManager().queryIntentServices(serviceIntent, 0) != null
                && !helper.context.getPackageManager().queryIntentServices(serviceIntent, 0).isEmpty()) {
            helper.context.bindService(serviceIntent, helper.serviceConnection, Context.BIND_AUTO_CREATE);
            // Returning here skips the failure callback below.
            return;
        }
        // No matching service: setup finishes immediately with code 3 and a message.
        setupCallback.onSetupFinished(new ResponseError(3, "Billing service unavailable on device."));
    }
    
    public static void logError(final app.ui.InAppBilling t, String msg) {
	    // Report a problem
	    Log.e("INAPP", "**** Inapp Error: "+msg);
	    final String errorString = "Error: "+msg;
	    
	    // The alert is posted through the activity so it is shown on the UI thread.
	    t.activity.runOnUiThread(new ShowAlertRunnable(t, errorString));
    }
}
