/*
 * Keeps the billing state that the purchase, inventory and consume calls share, and maps every
 * outcome to a ResponseError or an ErrorCodeException code. Play's codes are 0 and up, and this
 * helper's own codes are -1001 and down. setupDone must be true before handleActivityResult,
 * queryInventory or consume will run. flagStartAsync and flagEndAsync allow only one async
 * operation at a time. handleActivityResult matches the result by requestCode, ends the async
 * operation, builds a ResponseError and hands it to purchaseListener. verifyPurchase checks each
 * piece of purchase data against the key given to the constructor before it counts as paid or
 * owned.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

/**
 * Google Play in-app billing (API 3): the bound billing service, what it answers, and the one
 * billing operation that may run at a time. InAppBilling binds the service (with
 * BillingServiceConnection), LaunchPurchaseTask asks it for a buy intent, and the purchase screen's
 * result comes back through handleActivityResult. A purchase counts as paid only when Play answers
 * RESULT_OK with response 0 and purchase data signed with the app's license key.
 */
public final class InAppBillingHelper {
    /**
     * Gates logDebug only; logError always writes to the log.
     */
    public boolean debugLog = false;
    public String logTag = "IabHelper";
    public boolean setupDone = false;
    public boolean disposed = false;
    public boolean subscriptionsSupported = false;
    /**
     * Volatile because SetupCallback starts a background thread, and a write made on one thread
     * must be seen by the other.
     */
    volatile boolean asyncInProgress = false;
    /**
     * Name of the running async operation, used in log messages and in the exception text; "" when
     * none is running.
     */
    private String asyncOperation = "";
    public Context context;
    public ServiceConnection serviceConnection;
    /**
     * Every billing call goes through this binder. A RemoteException from it is turned into code
     * -1001.
     */
    public IInAppBillingService service;
    /** -1 until a purchase is launched, so no other activity result (Settings uses 0) is taken for one. */
    public int requestCode = -1;
    public PurchaseFinishedListener purchaseListener;
    /**
     * The item type handed to Purchase when handleActivityResult parses a successful result.
     */
    public String purchaseItemType;
    /**
     * Base64 X.509 form of the app's RSA public key; verifyPurchase decodes it again on each call.
     */
    private final String signatureBase64;

    public InAppBillingHelper(Context context, String base64PublicKey) {
        // The application context is kept, so an Activity passed in is not held by the helper.
        this.context = context.getApplicationContext();
        this.signatureBase64 = base64PublicKey;
    }

    public void checkSetupDone(String operation) {
        // Throws an unchecked IllegalStateException, so callers that skip setup fail at once and
        // are not handed an error code.
        if (!setupDone) {
            logError("Illegal state for operation (" + operation + "): IAB helper is not set up.");
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    public void flagStartAsync(String operation) {
        // A second start before flagEndAsync throws, and the message names both operations, for
        // example "refresh inventory" and the new one.
        if (asyncInProgress) {
            throw new IllegalStateException("Can't start async operation (" + operation
                    + ") because another async operation(" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
        asyncInProgress = true;
        logDebug("Starting async operation: " + operation);
    }

    public void flagEndAsync() {
        logDebug("Ending async operation: " + asyncOperation);
        // Clears the state unconditionally, so ending twice, or ending with nothing running, does
        // no harm.
        asyncOperation = "";
        asyncInProgress = false;
    }

    /**
     * Takes the purchase screen's result and tells the purchase listener how the purchase ended.
     * Returns false for results of other requests.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of other requests return false before any state is touched, so the caller can
        // pass them on.
        if (requestCode != this.requestCode) {
            return false;
        }
        checkSetupDone("handleActivityResult");
        // The async flag is cleared before the listener is called, so the listener may start a new
        // operation.
        flagEndAsync();
        ResponseError result;
        Purchase purchase = null;
        if (data == null) {
            logError("Null data in IAB activity result.");
            result = new ResponseError(-1002, "Null data in IAB result");
        } else {
            // Absent extras or an absent code count as 0; see getResponseCodeFromBundle.
            int responseCode = getResponseCodeFromBundle(data.getExtras());
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
            // This is the only branch that can produce code 0. For example, RESULT_OK with
            // response 7 falls to the next branch and reports error 7.
            if (resultCode == Activity.RESULT_OK && responseCode == 0) {
                logDebug("Successful resultcode from purchase activity.");
                if (purchaseData == null || dataSignature == null) {
                    result = new ResponseError(-1008, "IAB returned null purchaseData or dataSignature");
                } else {
                    try {
                        // Parsed before verification so the sku can go into the -1003 message. If
                        // parsing throws, purchase stays null and the result is -1002.
                        purchase = new Purchase(purchaseItemType, purchaseData);
                        // The parsed purchase is passed to the listener even when verification
                        // fails, so the listener must check result.code before trusting it.
                        result = verifyPurchase(signatureBase64, purchaseData, dataSignature)
                                ? new ResponseError(0, "Success")
                                : new ResponseError(-1003, "Signature verification failed for sku " + purchase.sku);
                    } catch (JSONException e) {
                        result = new ResponseError(-1002, "Failed to parse purchase data.");
                    }
                }
            } else if (resultCode == Activity.RESULT_OK) {
                result = new ResponseError(responseCode, "Problem purchasing item.");
            } else if (resultCode == Activity.RESULT_CANCELED) {
                result = new ResponseError(-1005, "User canceled.");
            } else {
                result = new ResponseError(-1006, "Unknown purchase response.");
            }
        }
        // The listener is called on every path, errors included, with purchase null unless parsing
        // succeeded; true is returned because the result belonged to this helper.
        if (purchaseListener != null) {
            purchaseListener.onIabPurchaseFinished(result, purchase);
        }
        return true;
    }

    /**
     * The items Play says the user owns, each with a verified signature.
     */
    public Inventory queryInventory() throws ErrorCodeException {
        checkSetupDone("queryInventory");
        Inventory inventory = new Inventory();
        // A null token asks for the first page. Play returns a continuation token while more owned
        // items remain.
        String continueToken = null;
        try {
            do {
                // Billing API version 3, "inapp" items only; this is a blocking binder call.
                Bundle owned = service.getPurchases(3, context.getPackageName(), "inapp", continueToken);
                int response = getResponseCodeFromBundle(owned);
                if (response != 0) {
                    throw new ErrorCodeException(response, "Error refreshing inventory (querying owned items).");
                }
                ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                // The data and signature lists are paired by index. A missing data list adds
                // nothing for that page.
                for (int i = 0; data != null && i < data.size(); i++) {
                    // Items that fail verification are left out of the inventory and are only
                    // noted in the debug log.
                    if (verifyPurchase(signatureBase64, data.get(i), signatures.get(i))) {
                        inventory.add(new Purchase("inapp", data.get(i)));
                    } else {
                        logDebug("Purchase signature verification **FAILED**. Not adding item.");
                    }
                }
                // A missing token gives null, which TextUtils.isEmpty treats as empty, so the loop
                // ends.
                continueToken = owned.getString("INAPP_CONTINUATION_TOKEN");
            } while (!TextUtils.isEmpty(continueToken));
        } catch (RemoteException e) {
            throw new ErrorCodeException(-1001, "Remote exception while refreshing inventory.", e);
        } catch (JSONException e) {
            throw new ErrorCodeException(-1002, "Error parsing JSON response while refreshing inventory.", e);
        }
        return inventory;
    }

    /**
     * Uses up a bought item, so it can be bought again.
     */
    void consume(Purchase purchase) throws ErrorCodeException {
        checkSetupDone("consume");
        // Both checks run before the service is called: a non-"inapp" item gives -1010 and a
        // missing token gives -1007.
        if (!"inapp".equals(purchase.itemType)) {
            throw new ErrorCodeException(-1010, "Items of type '" + purchase.itemType + "' can't be consumed.");
        }
        if (TextUtils.isEmpty(purchase.token)) {
            throw new ErrorCodeException(-1007, "PurchaseInfo is missing token for sku: " + purchase.sku + " " + purchase);
        }
        try {
            // Play answers with a code; anything other than 0 is thrown with that same code.
            int response = service.consumePurchase(3, context.getPackageName(), purchase.token);
            if (response != 0) {
                throw new ErrorCodeException(response, "Error consuming sku " + purchase.sku);
            }
            logDebug("Successfully consumed sku: " + purchase.sku);
        } catch (RemoteException e) {
            throw new ErrorCodeException(-1001, "Remote exception while consuming. PurchaseInfo: " + purchase, e);
        }
    }

    /**
     * A missing code is taken as OK, as Play leaves it out at times.
     */
    public int getResponseCodeFromBundle(Bundle bundle) {
        // A null bundle and an absent key are both read as 0 (OK).
        Object code = bundle == null ? null : bundle.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        if (code instanceof Long) {
            // A Long code is narrowed to int.
            return (int) ((Long) code).longValue();
        }
        // Any other type throws an unchecked exception, not ErrorCodeException.
        throw new RuntimeException("Unexpected type for bundle response code: " + code.getClass().getName());
    }

    /**
     * Play's codes run from 0 up; this helper's own codes from -1000 down.
     */
    public static String describeResponse(int code) {
        // Each entry reads "code:text", and for Play codes the array index equals the code.
        String[] playMessages = ("0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/4:Item unavailable/"
                + "5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned").split("/");
        String[] helperMessages = ("0:OK/-1001:Remote exception during initialization/-1002:Bad response received/"
                + "-1003:Purchase signature verification failed/-1004:Send intent failed/-1005:User cancelled/"
                + "-1006:Unknown purchase response/-1007:Missing token/-1008:Unknown error/"
                + "-1009:Subscriptions not available/-1010:Invalid consumption attempt").split("/");
        // A helper code maps to index -1000 - code. For example, -1003 gives index 3,
        // "-1003:Purchase signature verification failed", while -1020 gives index 20, past the 11
        // entries, so the "Unknown IAB Helper Error" text is used.
        if (code <= -1000) {
            int index = -1000 - code;
            return index < helperMessages.length ? helperMessages[index] : code + ":Unknown IAB Helper Error";
        }
        // Codes from -999 to -1 and from 9 up have no entry and read as, for example, "9:Unknown".
        return code < 0 || code >= playMessages.length ? code + ":Unknown" : playMessages[code];
    }

    /**
     * True when the signature is the license key's SHA1withRSA signature of the purchase data.
     */
    private static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
        try {
            // Any failure (bad key, bad Base64, bad signature) is caught below and returns false,
            // so a broken key rejects every purchase.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes("UTF-8"));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            Log.e("IABUtil/Security", "Purchase verification failed: " + e);
            return false;
        }
    }

    void logDebug(String message) {
        if (debugLog) {
            Log.d(logTag, message);
        }
    }

    void logError(String message) {
        Log.e(logTag, "In-app billing error: " + message);
    }

    /**
     * handleActivityResult calls this once per matched result; purchase may be null.
     */
    public interface PurchaseFinishedListener {
        void onIabPurchaseFinished(ResponseError result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, ResponseError result);
    }

    /**
     * The app's inventory listener; InventoryResultTask reports the query's outcome for it.
     */
    public static final class InventoryListener {
        final InAppBilling billing;

        InventoryListener(InAppBilling billing) {
            this.billing = billing;
        }
    }

    /**
     * Hands a finished purchase to the billing owner, unless billing was disposed of meanwhile.
     */
    public static final class QueryListener implements PurchaseFinishedListener {
        private final InAppBilling billing;

        QueryListener(InAppBilling billing) {
            this.billing = billing;
        }

        @Override
        public void onIabPurchaseFinished(ResponseError result, Purchase purchase) {
            Log.d("INAPP", "Purchase finished: " + result + ", purchase: " + purchase);
            // When billing's helper is null, the result is only logged and not reported.
            if (billing.helper != null) {
                billing.context.onPurchaseFinished(result, purchase);
            }
        }
    }

    /**
     * Ends setup: a failure is reported; on success the owned items are queried on a background
     * thread, and the answer comes back on this thread.
     */
    public static final class SetupCallback {
        private final InAppBilling billing;

        SetupCallback(InAppBilling billing) {
            this.billing = billing;
        }

        void onSetupFinished(ResponseError result) {
            Log.d("INAPP", "Setup finished.");
            // A nonzero setup code is logged, and no inventory query starts.
            if (result.code != 0) {
                InAppBilling.logError(billing, "Problem setting up in-app billing: " + result);
                return;
            }
            InAppBillingHelper helper = billing.helper;
            if (helper == null) {
                return;
            }
            Log.d("INAPP", "Setup successful. Querying inventory.");
            // Throws unless setupDone was set before this callback ran, even when result.code is
            // 0.
            helper.checkSetupDone("queryInventory");
            // Takes the async slot, so another flagStartAsync throws until flagEndAsync is called.
            helper.flagStartAsync("refresh inventory");
            // new Handler() binds to the calling thread's Looper, so that thread must have one;
            // the background thread uses the Handler to post back to it.
            new Thread(new InventoryRefreshTask(helper, billing.purchaseListener, new Handler())).start();
        }
    }
}
