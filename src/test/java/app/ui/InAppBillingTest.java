/*
 * Drives a one-pack purchase through InAppBilling's helper against a billing service bound in
 * Play's place, and checks what reaches the GameCallback. setUp(play, key) installs the service,
 * builds InAppBilling with that key's public half, waits for setup and returns it; buy then
 * repeats the launch steps by hand, runs Play's purchase screen and feeds its result to
 * handleActivityResult. The result and purchase fields hold the last onPurchaseFinished call.
 * Helper work runs on other threads, so finishAsync waits on the helper's busy flag before idling
 * the main looper.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.android.vending.billing.InAppBillingService;
import com.android.vending.billing.PurchaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;

/**
 * Buying a pack through InAppBilling and its helper, against the stand-in Play billing service:
 * setup binds the service, a buy intent opens Play's purchase screen, its result comes back
 * through handleActivityResult, and a paid purchase is consumed.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppBillingTest {
    private static final String SKU = "chips_pack_1";
    /**
     * Signs PaidService's answers; the app is given this public key or otherKey's, so a signature
     * verifies only when they match.
     */
    private final KeyPair playKey = newKeyPair();
    private final KeyPair otherKey = newKeyPair();
    private Activity activity;
    private ResponseError result;
    private Purchase purchase;

    /** Stand-in Play that takes the payment: what only a test may make it do. */
    private final class PaidService extends InAppBillingService {
        PaidService() {
            super(activity);
        }

        /**
         * Answers a buy with response code 0 and purchase data in purchaseState 0, carrying the
         * payload and a token of "token-" plus the sku, "token-chips_pack_1" here, signed with
         * playKey.
         */
        @Override
        protected Intent purchaseResult(String packageName, String sku, String payload) {
            String data = "{\"packageName\":\"" + packageName + "\",\"productId\":\"" + sku
                    + "\",\"purchaseState\":0,\"developerPayload\":\"" + payload + "\",\"purchaseToken\":\"token-" + sku + "\"}";
            return new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", data)
                    .putExtra("INAPP_DATA_SIGNATURE", sign(data));
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void purchaseWithTheStandInEndsUnpaid() throws Exception {
        InAppBilling billing = setUp(new InAppBillingService(activity), playKey);
        assertFalse("the Settings screen's result is no purchase", billing.helper.handleActivityResult(0, Activity.RESULT_OK, null));
        buy(billing);
        // The base service leaves the purchase unpaid: the helper reports -1005 and hands over no
        // Purchase.
        assertEquals(-1005, result.code);
        assertEquals(null, purchase);
    }

    @Test
    public void purchaseAnsweredPaidIsPaidAndConsumed() throws Exception {
        InAppBillingService play = new PaidService();
        InAppBilling billing = setUp(play, playKey);
        buy(billing);
        assertEquals(0, result.code);
        assertEquals(SKU, purchase.sku);

        // What MainActivity.onPurchaseFinished does after granting the pack.
        ArrayList purchases = new ArrayList();
        purchases.add(purchase);
        billing.helper.flagStartAsync("consume");
        // The Handler is made on the test thread, which Robolectric runs as the main looper, so
        // the listener's posts run when finishAsync idles it.
        new Thread(new ConsumeRunnable(billing.helper, purchases, new ConsumeFinishedListener(billing), new Handler())).start();
        finishAsync(billing.helper);
        // An empty list of owned items shows the consume reached the service.
        assertTrue(play.getPurchases(3, activity.getPackageName(), "inapp", null).getStringArrayList("INAPP_PURCHASE_ITEM_LIST").isEmpty());
    }

    @Test
    public void paidAnswerNotSignedWithTheAppsKeyIsNotPaid() throws Exception {
        InAppBilling billing = setUp(new PaidService(), otherKey);
        buy(billing);
        // The data are signed with playKey but the app checks them with otherKey's public half, so
        // verification fails and the code is -1003.
        assertEquals(-1003, result.code);
    }

    private InAppBilling setUp(InAppBillingService play, KeyPair key) throws Exception {
        PlayStandIn.install(activity.getApplication(), play);
        InAppBilling billing = new InAppBilling(activity, Base64.encodeToString(key.getPublic().getEncoded(), Base64.NO_WRAP),
                new GameCallback() {
                    @Override
                    public void onPurchaseFinished(ResponseError finished, Purchase bought) {
                        result = finished;
                        purchase = bought;
                    }
                });
        // The bind is delivered through the main looper; setupDone is only true after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(billing.helper.setupDone);
        finishAsync(billing.helper);
        return billing;
    }

    // What LaunchPurchaseTask does, then Play's purchase screen and its result.
    private void buy(InAppBilling billing) throws Exception {
        InAppBillingHelper helper = billing.helper;
        helper.flagStartAsync("launchPurchaseFlow");
        Bundle buyIntent = helper.service.getBuyIntent(3, activity.getPackageName(), SKU, "inapp", "1");
        assertEquals(0, helper.getResponseCodeFromBundle(buyIntent));
        // Must equal the request code passed to handleActivityResult below; the call with 0 in the
        // first test returns false.
        helper.requestCode = 10001;
        helper.purchaseListener = billing.queryListener;
        helper.purchaseItemType = "inapp";
        Intent screen = shadowOf((PendingIntent) buyIntent.getParcelable("BUY_INTENT")).getSavedIntent();
        // The PendingIntent's saved intent opens PurchaseActivity directly; after create, its
        // result code and intent are read back through the shadow.
        PurchaseActivity play = Robolectric.buildActivity(PurchaseActivity.class, screen).create().get();
        assertTrue(helper.handleActivityResult(10001, shadowOf(play).getResultCode(), shadowOf(play).getResultIntent()));
    }

    private static void finishAsync(InAppBillingHelper helper) throws InterruptedException {
        // Polls at most 500 times 10 ms, about five seconds, then fails if the helper is still
        // busy.
        for (int i = 0; i < 500 && helper.asyncInProgress; i++) {
            Thread.sleep(10);
        }
        assertFalse(helper.asyncInProgress);
        // Results the background thread posted to the main looper only run here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String sign(String data) {
        try {
            // SHA1withRSA over the UTF-8 bytes, in Base64 without line breaks, the form
            // INAPP_DATA_SIGNATURE is given in.
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initSign(playKey.getPrivate());
            signature.update(data.getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static KeyPair newKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            // A fresh 1024-bit pair per field keeps playKey and otherKey distinct.
            generator.initialize(1024);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
