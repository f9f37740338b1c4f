package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchases the user owns, by sku.
 */
public final class Inventory {
    private final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

    void add(Purchase purchase) {
        purchases.put(purchase.sku, purchase);
    }
}
