/*
 * Receives the ad list result: the response body on success, a message otherwise.
 */
package app.ui;

public interface AdsListener {
	void onSuccess(String response);

	void onFail2(String message);
}
