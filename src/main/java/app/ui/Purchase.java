package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as Play reports it: its item type, sku and token, read from the purchase data.
 */
public final class Purchase {
    final String itemType;
    public final String sku;
    final String token;
    private final String json;

    Purchase(String itemType, String json) throws JSONException {
        this.itemType = itemType;
        this.json = json;
        JSONObject data = new JSONObject(json);
        this.sku = data.optString("productId");
        this.token = data.optString("token", data.optString("purchaseToken"));
    }

    @Override
    public String toString() {
        return "PurchaseInfo(type:" + itemType + "):" + json;
    }
}
