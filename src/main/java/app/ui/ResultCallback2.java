/*
 * Callback with two outcomes, onFailure and onSuccess.
 */
package app.ui;

public interface ResultCallback2 {
    void onFailure();

    void onSuccess();
}
