package app.ui;

/**
 * Holds the base of an action's remote inputs.
 */
class CompatAction {
    /** A remote input of a notification action. */
    public static abstract class InputBase {
    }
}
