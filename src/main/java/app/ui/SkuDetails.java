/*
 * Parses one product's JSON description into fields and keeps the raw JSON, which toString
 * reports.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
	private String itemType;
	String productId;
	private String productType;
	private String price;
	private String title;
	private String description;
	private String json;

	public SkuDetails(String itemType, String jsonSkuDetails) throws JSONException {
		this.itemType = itemType;
		this.json = jsonSkuDetails;
		JSONObject o = new JSONObject(json);
		// optString gives an empty string for missing keys, so only malformed JSON throws, from
		// the constructor call above.
		this.productId = o.optString("productId");
		this.productType = o.optString("type");
		this.price = o.optString("price");
		this.title = o.optString("title");
		this.description = o.optString("description");
	}

	@Override
	public String toString() {
		return "SkuDetails:" + json;
	}
}
