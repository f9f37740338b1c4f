package app.ui;

/**
 * A remote input of a notification action.
 */
public class ListenerCallbacks extends CompatAction.InputBase {
}
