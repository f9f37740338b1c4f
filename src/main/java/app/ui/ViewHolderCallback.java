package app.ui;

/**
 * Stores its owning MenuItem2, which is set once at construction.
 */
final class ViewHolderCallback implements ListenerCallback {

    private MenuItem2 owner;

    ViewHolderCallback(MenuItem2 owner) {
        this.owner = owner;
    }
}
