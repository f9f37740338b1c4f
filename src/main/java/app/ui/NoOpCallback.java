/*
 * A PlayerProfileDialog callback whose onComplete takes no action when the dialog completes.
 */
package app.ui;

public final class NoOpCallback implements PlayerProfileDialog.Callback {
    private OpenStoreListener owner;

    NoOpCallback(OpenStoreListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        // Nothing to do.
    }
}
