/*
 * Two-outcome callback in which neither onSuccess nor onFailure carries data.
 */
package app.ui;

public interface ResultCallback {
    void onSuccess();

    void onFailure();
}
