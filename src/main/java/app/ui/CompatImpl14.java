package app.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

/**
 * Notifications from API 14: as from API 11, with a number and a progress bar.
 */
final class CompatImpl14 {

    private CompatImpl14() {
    }

    static Notification build(Context context, Notification notification, CharSequence contentTitle,
            CharSequence contentText, CharSequence contentInfo, RemoteViews contentView, int priority,
            PendingIntent contentIntent, PendingIntent fullScreenIntent, Bitmap largeIcon, int number,
            int progressMax, boolean progressIndeterminate) {
        return NotificationBuilderHelper.base(context, notification, contentTitle, contentText, contentInfo,
                contentView, contentIntent, fullScreenIntent, largeIcon)
                .setNumber(number)
                .setProgress(progressMax, 0, progressIndeterminate)
                .getNotification();
    }
}
