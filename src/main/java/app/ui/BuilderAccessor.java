package app.ui;

import android.app.Notification;

/**
 * Gives the platform builder, for styles to be added to it.
 */
interface BuilderAccessor {
    Notification.Builder getBuilder();
}
