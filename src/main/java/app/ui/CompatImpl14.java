/*
 * Builds a notification on API 14: NotificationImplHelper.newBuilder fills the shared fields, then
 * progress is set and the builder produces the notification.
 */
package app.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

/**
 * Builds a notification from API 14 on, progress included.
 */
class CompatImpl14 {
    static Notification build(Context context, Notification n, CharSequence contentTitle, CharSequence contentText,
            CharSequence contentInfo, RemoteViews tickerView, int number, PendingIntent contentIntent,
            PendingIntent fullScreenIntent, Bitmap largeIcon, int progressMax, int progress,
            boolean progressIndeterminate) {
        // With progressIndeterminate the bar is shown as ongoing; otherwise it shows progress out
        // of progressMax, and a max of 0 shows no bar.
        return NotificationImplHelper.newBuilder(context, n, contentTitle, contentText, contentInfo, tickerView,
                number, contentIntent, fullScreenIntent, largeIcon)
                .setProgress(progressMax, progress, progressIndeterminate)
                .getNotification();
    }
}
