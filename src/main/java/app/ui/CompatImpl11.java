package app.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Sets the event info and the full-screen intent of a notification.
 */
class CompatImpl11 {
    static Notification apply(Notification n, Context context, CharSequence contentTitle, CharSequence contentText,
            PendingIntent contentIntent, PendingIntent fullScreenIntent) {
        n.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
        n.fullScreenIntent = fullScreenIntent;
        return n;
    }
}
