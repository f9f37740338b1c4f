package app.ui;

import android.app.Notification;

/**
 * A notification builder that gives access to the platform's Notification.Builder, for styles.
 */
interface BuilderAccessor {
    Notification.Builder getBuilder();
}
