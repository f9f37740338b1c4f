package app.ui;

/**
 * A marker type; it has no members.
 */
public interface ListenerCallback {
}
