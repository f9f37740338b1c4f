/*
 * Callback that receives either a JSON array result or a no-data signal.
 */
package app.ui;

import org.json.JSONArray;

public interface ArrayListener {
	public void onResult(JSONArray result);
	public void onNoData();
}
