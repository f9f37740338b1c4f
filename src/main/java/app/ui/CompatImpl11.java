package app.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Notifications before API 11: the latest-event info and the full-screen intent are set on the
 * Notification itself.
 */
final class CompatImpl11 {

    private CompatImpl11() {
    }

    static Notification apply(Notification notification, Context context, CharSequence contentTitle,
            CharSequence contentText, PendingIntent contentIntent, PendingIntent fullScreenIntent) {
        notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
        notification.fullScreenIntent = fullScreenIntent;
        return notification;
    }
}
