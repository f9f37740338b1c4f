/*
 * Callback reporting that an action either finished or failed with an error message.
 */
package app.ui;

public interface ActionCallback {

	void onComplete();
	void onFailure(String error);
	
}
