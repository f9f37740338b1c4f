/*
 * Starts an in-app purchase of one sku through the activity's billing wrapper. The run method
 * stores the listener on the activity and, when billing exists but setup is incomplete, shows an
 * alert. Otherwise it marks the helper busy and requests a buy intent from the billing service. It
 * then stores the request state on the helper and launches the purchase screen for a result. Every
 * failure after the busy flag that reaches the purchase listener first calls flagEndAsync, so the
 * helper can start another operation. The outcome reaches the listener either directly, on
 * failure, or through the helper's stored state.
 */
package app.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.cynotro.cardgame29.free.MainActivity;

public final class LaunchPurchaseTask implements Runnable {
    private MainActivity activity;
    private final GameContext listener;
    private final String sku;

    public LaunchPurchaseTask(MainActivity arg1, GameContext arg2, String arg3) {
        super();
        this.activity = arg1;
        this.listener = arg2;
        this.sku = arg3;
    }

    public final void run() {
        MainActivity mainActivity = this.activity;
        GameContext games = this.listener;
        // The GameContext is stored on the activity before any billing check, so it is set even
        // when no purchase starts.
        mainActivity.listener = games;
        // With no billing object, the task does nothing further.
        if(MainActivity.getBilling(mainActivity) != null) {
            InAppBilling billing = MainActivity.getBilling(mainActivity);
            String sku = this.sku;
            System.out.println("Launching purchase flow for " + sku);
            // The request id is the current time in milliseconds as text. It is passed as the buy
            // intent's developer payload.
            String requestId = "" + System.currentTimeMillis();
            if(billing.helper.setupDone) {
                InAppBillingHelper helper = billing.helper;
                Activity activity = billing.activity;
                InAppBillingHelper.PurchaseFinishedListener listener = billing.queryListener;
                // A disposed helper throws IllegalStateException instead of reporting through the
                // listener.
                if(helper.disposed) {
                    throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
                }
                // This marks an async operation as running under the name launchPurchaseFlow. It
                // must be matched by flagEndAsync on the failure paths below.
                helper.flagStartAsync("launchPurchaseFlow");
                try {
                    helper.checkSetupDone("launchPurchaseFlow");
                } catch (Exception e) {
                    System.out.println("IabHelper.launchPurchaseFlow()" + e.getMessage());
                    return;
                }

                if("inapp".equals("subs") && !helper.subscriptionsSupported) {
                    ResponseError result = new ResponseError(-1009, "Subscriptions are not available.");
                    helper.flagEndAsync();
                    if(listener != null) {
                        listener.onIabPurchaseFinished(result, null);
                    }

                    return;
                } else {
                    try {
                        String debugMessage = "Constructing buy intent for " + sku + ", item type: inapp";
                        if(helper.debugLog) {
                            Log.d(helper.logTag, debugMessage);
                        }
                        // The arguments are billing API version 3, this app's package name, the
                        // sku, the one-time item type inapp, and the time-based payload.
                        Bundle buyIntentBundle = helper.service.getBuyIntent(3, helper.context.getPackageName(), sku, "inapp", requestId);
                        int responseCode = helper.getResponseCodeFromBundle(buyIntentBundle);
                        // Any nonzero response code is an error. It is described in the log and
                        // passed to the listener under the fixed message Unable to buy item.
                        if(responseCode != 0) {
                            String errorMessage = "Unable to buy item, Error response: " + InAppBillingHelper.describeResponse(responseCode);
                            Log.e(helper.logTag, "In-app billing error: " + errorMessage);
                            helper.flagEndAsync();
                            ResponseError result = new ResponseError(responseCode, "Unable to buy item");
                            if(listener != null) {
                                listener.onIabPurchaseFinished(result, null);
                            }

                            return;
                        } else {
                            // The bundle's BUY_INTENT entry holds the PendingIntent that opens the
                            // purchase screen.
                            PendingIntent buyIntent = buyIntentBundle.getParcelable("BUY_INTENT");
                            String launchMessage = "Launching buy intent for " + sku + ". Request code: 10001";
                            if(helper.debugLog) {
                                Log.d(helper.logTag, launchMessage);
                            }
                            // The request code, listener and item type are stored before
                            // launching. A result arriving with request code 10001 can then be
                            // matched to this purchase.
                            helper.requestCode = 10001;
                            helper.purchaseListener = listener;
                            helper.purchaseItemType = "inapp";
                            // This uses request code 10001, an empty fill-in Intent, and zero for
                            // the flag mask, flag values and extra flags.
                            activity.startIntentSenderForResult(buyIntent.getIntentSender(), 10001, new Intent(), Integer.valueOf(0).intValue(), Integer.valueOf(0).intValue(), Integer.valueOf(0).intValue());
                        }
                    } catch (IntentSender.SendIntentException e) {
                        String errorMessage = "SendIntentException while launching purchase flow for sku " + sku;
                        Log.e(helper.logTag, "In-app billing error: " + errorMessage);
                        e.printStackTrace();
                        helper.flagEndAsync();
                        // A failure to send the intent is reported to the listener with code
                        // -1004.
                        ResponseError result = new ResponseError(-1004, "Failed to send intent.");
                        if(listener != null) {
                            listener.onIabPurchaseFinished(result, null);
                        }
                    } catch (RemoteException e) {
                        String errorMessage = "RemoteException while launching purchase flow for sku " + sku;
                        Log.e(helper.logTag, "In-app billing error: " + errorMessage);
                        e.printStackTrace();
                        helper.flagEndAsync();
                        // A failure to reach the billing service is reported with code -1001.
                        ResponseError result = new ResponseError(-1001, "Remote exception while starting purchase flow");
                        if(listener != null) {
                            listener.onIabPurchaseFinished(result, null);
                        }
                    }

                }
                // Every path through a completed setup returns here, so the alert below runs only
                // when setup is not done.
                return;
            }
            // The alert is posted to the billing activity's UI thread, because this task may run
            // elsewhere.
            billing.activity.runOnUiThread(new ShowAlertRunnable(billing, "IN APP Service is not available on your device. Unable to purchase item."));
        }
    }
}
