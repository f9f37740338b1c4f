package app.ui;

/**
 * A notification builder that takes actions.
 */
interface BuilderWithActions {
    void addAction(NotificationCompatHelper.Action action);
}
