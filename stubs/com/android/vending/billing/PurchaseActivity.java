package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for Google Play's purchase screen, which a buy intent opens: it shows nothing and gives
 * back at once the answer InAppBillingService prepared, RESULT_OK for a paid purchase and
 * RESULT_CANCELED otherwise.
 */
public class PurchaseActivity extends Activity {
    static final String RESULT = "com.android.vending.billing.RESULT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = getIntent().getParcelableExtra(RESULT);
        setResult(result != null && result.getIntExtra("RESPONSE_CODE", 1) == 0 ? RESULT_OK : RESULT_CANCELED, result);
        finish();
    }
}
