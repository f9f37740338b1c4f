package app.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.ArrayList;

/**
 * Notifications from API 16 on, built with the platform's Notification.Builder; the parts later
 * levels add (when shown, group and sort key, colour) are set where the device has them.
 */
final class NotificationBuilderHelper {

    private NotificationBuilderHelper() {
    }

    /**
     * A platform builder with what the Notification already holds and the parts every level shows.
     */
    static Notification.Builder base(Context context, Notification n, CharSequence contentTitle,
            CharSequence contentText, CharSequence contentInfo, RemoteViews contentView,
            PendingIntent contentIntent, PendingIntent fullScreenIntent, Bitmap largeIcon) {
        return new Notification.Builder(context)
                .setWhen(n.when)
                .setSmallIcon(n.icon, n.iconLevel)
                .setContent(contentView)
                .setTicker(n.tickerText)
                .setSound(n.sound, n.audioStreamType)
                .setVibrate(n.vibrate)
                .setLights(n.ledARGB, n.ledOnMS, n.ledOffMS)
                .setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDefaults(n.defaults)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentInfo(contentInfo)
                .setContentIntent(contentIntent)
                .setDeleteIntent(n.deleteIntent)
                .setFullScreenIntent(fullScreenIntent, (n.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                .setLargeIcon(largeIcon);
    }

    static final class Builder implements SessionAux, BuilderAccessor {
        private final Notification.Builder builder;

        Builder(Context context, Notification n, CharSequence contentTitle, CharSequence contentText,
                CharSequence contentInfo, RemoteViews contentView, int priority, PendingIntent contentIntent,
                PendingIntent fullScreenIntent, Bitmap largeIcon, int number, int progressMax,
                boolean progressIndeterminate, boolean useChronometer, int color, CharSequence subText,
                boolean showWhen, Bundle extras, String group, boolean ongoing, String sortKey) {
            builder = base(context, n, contentTitle, contentText, contentInfo, contentView, contentIntent,
                    fullScreenIntent, largeIcon)
                    .setNumber(number)
                    .setProgress(progressMax, 0, progressIndeterminate)
                    .setUsesChronometer(useChronometer)
                    .setPriority(priority)
                    .setSubText(subText)
                    .setOngoing(ongoing);
            if (Build.VERSION.SDK_INT >= 19) {
                builder.setShowWhen(showWhen);
            }
            if (Build.VERSION.SDK_INT >= 20) {
                builder.setGroup(group).setSortKey(sortKey);
                if (extras != null) {
                    builder.addExtras(extras);
                }
            }
            if (Build.VERSION.SDK_INT >= 21) {
                builder.setColor(color);
            }
        }

        @Override
        public Notification.Builder getBuilder() {
            return builder;
        }

        @Override
        public void addAction(NotificationCompatHelper.Action action) {
            builder.addAction(action.getIcon(), action.getTitle(), action.getActionIntent());
        }

        public Notification build() {
            return builder.build();
        }
    }

    static void addBigTextStyle(BuilderAccessor b, CharSequence bigContentTitle, boolean useSummary,
            CharSequence summaryText, CharSequence bigText) {
        Notification.BigTextStyle style = new Notification.BigTextStyle(b.getBuilder())
                .setBigContentTitle(bigContentTitle)
                .bigText(bigText);
        if (useSummary) {
            style.setSummaryText(summaryText);
        }
    }

    static void addInboxStyle(BuilderAccessor b, CharSequence bigContentTitle, boolean useSummary,
            CharSequence summaryText, ArrayList<CharSequence> texts) {
        Notification.InboxStyle style = new Notification.InboxStyle(b.getBuilder())
                .setBigContentTitle(bigContentTitle);
        if (useSummary) {
            style.setSummaryText(summaryText);
        }
        for (CharSequence text : texts) {
            style.addLine(text);
        }
    }

    static void addBigPictureStyle(BuilderAccessor b, CharSequence bigContentTitle, boolean useSummary,
            CharSequence summaryText, Bitmap bigPicture, Bitmap bigLargeIcon, boolean bigLargeIconSet) {
        Notification.BigPictureStyle style = new Notification.BigPictureStyle(b.getBuilder())
                .setBigContentTitle(bigContentTitle)
                .bigPicture(bigPicture);
        if (bigLargeIconSet) {
            style.bigLargeIcon(bigLargeIcon);
        }
        if (useSummary) {
            style.setSummaryText(summaryText);
        }
    }
}
