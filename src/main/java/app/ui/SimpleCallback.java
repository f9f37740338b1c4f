/*
 * Single-method callback signalling that some work has finished.
 */
package app.ui;

public interface SimpleCallback {
	
	public void onFinish();

}
