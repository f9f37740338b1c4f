package app.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

/**
 * Notifications from API 11: built with Notification.Builder, which has no priority yet.
 */
final class NotificationImplHelper {

    private NotificationImplHelper() {
    }

    static Notification build(Context context, Notification notification, CharSequence contentTitle,
            CharSequence contentText, CharSequence contentInfo, RemoteViews contentView, int priority,
            PendingIntent contentIntent, PendingIntent fullScreenIntent, Bitmap largeIcon) {
        return NotificationBuilderHelper.base(context, notification, contentTitle, contentText, contentInfo,
                contentView, contentIntent, fullScreenIntent, largeIcon).getNotification();
    }
}
