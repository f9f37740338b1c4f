/*
 * Purchase callback holding the main activity; onPurchaseFinished takes no action on the result or
 * the purchase.
 */
package app.ui;

import com.cynotro.cardgame29.free.MainActivity;

public final class Handler2 implements GameCallback {
    private MainActivity activity;

    public Handler2 (MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPurchaseFinished(ResponseError item, Purchase purchase) {
    }
}
