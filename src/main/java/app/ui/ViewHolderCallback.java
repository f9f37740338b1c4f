package app.ui;

/**
 * Stores its owning MenuItemImpl, which is set once at construction.
 */
final class ViewHolderCallback implements ListenerCallback {

    private MenuItemImpl owner;

    ViewHolderCallback(MenuItemImpl owner) {
        this.owner = owner;
    }
}
