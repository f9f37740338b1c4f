package app.ui;

/**
 * Hears how a purchase ended; a result code of 0 means paid.
 */
public interface GameCallback {
    void onPurchaseFinished(ResponseError result, Purchase purchase);
}
