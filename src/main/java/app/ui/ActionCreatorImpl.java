package app.ui;

/**
 * The maker of NotificationCompatHelper actions.
 */
class ActionCreatorImpl implements NotificationBase.ActionBase.ActionCreator {
}
