/*
 * Single-method callback signalling that an operation has finished.
 */
package app.ui;

public interface VoidCallback {
    void onDone();
}
