package app.ui;

/**
 * The creator of NotificationCompatHelper actions.
 */
final class ActionCreatorImpl implements NotificationBase.ActionBase.ActionCreator {
}
