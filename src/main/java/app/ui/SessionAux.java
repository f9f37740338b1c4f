package app.ui;

/**
 * A platform notification builder that takes actions.
 */
interface SessionAux {
    void addAction(NotificationCompatHelper.Action action);
}
