package app.ui;

/**
 * The shape of a notification action's remote inputs (text the user can answer with).
 */
final class CompatAction {

    private CompatAction() {
    }

    public abstract static class InputBase {
    }
}
