/*
 * Completes in-app billing setup once the service binds. The service stub is stored on the helper.
 * It then asks whether billing v3 supports in-app items, then whether it supports subscriptions.
 * The setup callback gets a single result, with code 0 only when the first check passes.
 * Disconnection just clears the stub.
 */
package app.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

/**
 * The connection to Play's billing service: once bound, checks that in-app billing v3 is
 * supported (and whether subscriptions are), then reports the end of setup.
 */
public final class BillingServiceConnection implements ServiceConnection {
    private final InAppBillingHelper helper;
    private final InAppBillingHelper.SetupCallback callback;

    public BillingServiceConnection(InAppBillingHelper helper, InAppBillingHelper.SetupCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        helper.logDebug("Billing service disconnected.");
        helper.service = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // A helper disposed before binding finished is left untouched, and the callback is not
        // called.
        if (helper.disposed) {
            return;
        }
        helper.logDebug("Billing service connected.");
        helper.service = IInAppBillingService.Stub.asInterface(binder);
        String packageName = helper.context.getPackageName();
        try {
            int response = helper.service.isBillingSupported(3, packageName, "inapp");
            // Any nonzero code is a failure: setupDone stays false and the code is passed to the
            // callback.
            if (response != 0) {
                helper.subscriptionsSupported = false;
                callback.onSetupFinished(new ResponseError(response, "Error checking for billing v3 support."));
                return;
            }
            // Subscriptions only set a flag; a failing "subs" check does not fail setup.
            helper.subscriptionsSupported = helper.service.isBillingSupported(3, packageName, "subs") == 0;
            helper.setupDone = true;
        } catch (RemoteException e) {
            // A throw from either check comes before setupDone is set, so it stays false and code
            // -1001 is reported.
            callback.onSetupFinished(new ResponseError(-1001, "RemoteException while setting up in-app billing."));
            return;
        }
        callback.onSetupFinished(new ResponseError(0, "Setup successful."));
    }
}
