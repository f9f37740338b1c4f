package app.ui;

/**
 * Marks a listener or the data handed to one. It declares no members.
 */
public interface ListenerCallback {
}
