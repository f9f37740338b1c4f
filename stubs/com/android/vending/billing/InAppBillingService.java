package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Google Play's billing service, the binder behind the intent
 * "com.android.vending.billing.InAppBillingService.BIND". Nothing can be paid here: billing is
 * supported, and every purchase ends unpaid, as when the buyer backs out of Play's purchase screen
 * (PurchaseActivity). A test may subclass it and override purchaseResult to answer paid; a purchase
 * answered paid is owned until it is consumed.
 */
public class InAppBillingService extends IInAppBillingService.Stub {
    private static final int RESULT_OK = 0;
    private static final int RESULT_USER_CANCELED = 1;
    private static final int RESULT_BILLING_UNAVAILABLE = 3;
    private static final int RESULT_ITEM_ALREADY_OWNED = 7;
    private static final int RESULT_ITEM_NOT_OWNED = 8;

    private final Context context;
    /** Purchase token to {sku, purchase data, signature} of each purchase owned and not consumed. */
    private final Map<String, String[]> owned = new LinkedHashMap<String, String[]>();

    public InAppBillingService(Context context) {
        this.context = context;
    }

    /**
     * What Play's purchase screen gives back: RESPONSE_CODE, and for a paid purchase
     * INAPP_PURCHASE_DATA and INAPP_DATA_SIGNATURE. Nothing is paid here.
     */
    protected Intent purchaseResult(String packageName, String sku, String developerPayload) {
        return new Intent().putExtra("RESPONSE_CODE", RESULT_USER_CANCELED);
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return apiVersion >= 3 ? RESULT_OK : RESULT_BILLING_UNAVAILABLE;
    }

    @Override
    public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
            String developerPayload) {
        Bundle bundle = new Bundle();
        for (String[] purchase : owned.values()) {
            if (purchase[0].equals(sku)) {
                bundle.putInt("RESPONSE_CODE", RESULT_ITEM_ALREADY_OWNED);
                return bundle;
            }
        }
        Intent result = purchaseResult(packageName, sku, developerPayload);
        String data = result.getStringExtra("INAPP_PURCHASE_DATA");
        if (result.getIntExtra("RESPONSE_CODE", RESULT_USER_CANCELED) == RESULT_OK && data != null) {
            try {
                owned.put(new JSONObject(data).optString("purchaseToken"),
                        new String[] {sku, data, result.getStringExtra("INAPP_DATA_SIGNATURE")});
            } catch (JSONException e) {
                // Not a purchase Play would keep.
            }
        }
        Intent screen = new Intent(context, PurchaseActivity.class).putExtra(PurchaseActivity.RESULT, result);
        bundle.putInt("RESPONSE_CODE", RESULT_OK);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, screen,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    @Override
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> skus = new ArrayList<String>();
        ArrayList<String> data = new ArrayList<String>();
        ArrayList<String> signatures = new ArrayList<String>();
        for (String[] purchase : owned.values()) {
            skus.add(purchase[0]);
            data.add(purchase[1]);
            signatures.add(purchase[2]);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", RESULT_OK);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    @Override
    public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        return owned.remove(purchaseToken) != null ? RESULT_OK : RESULT_ITEM_NOT_OWNED;
    }
}
