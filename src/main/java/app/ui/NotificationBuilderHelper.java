/*
 * Wraps a platform Notification.Builder and adds the big text, inbox and big picture styles to it.
 * Builder creates the platform builder through NotificationImplHelper.newBuilder, then sets
 * progress, chronometer, priority and subtext on it. The style helpers reach that same builder
 * through BuilderAccessor.getBuilder. A style binds to the builder when it is constructed, so it
 * has to be added before build is called.
 */
package app.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.ArrayList;

/**
 * Builds notifications from API 16 on, with actions and the big styles.
 */
class NotificationBuilderHelper {
    static class Builder implements BuilderWithActions, BuilderAccessor {
        /**
         * The single platform builder that every method here writes to; build reads it at the end.
         */
        private final Notification.Builder b;

        /**
         * localOnly, extras, groupKey, groupSummary and sortKey are not taken at this level.
         */
        Builder(Context context, Notification n, CharSequence contentTitle, CharSequence contentText,
                CharSequence contentInfo, RemoteViews tickerView, int number, PendingIntent contentIntent,
                PendingIntent fullScreenIntent, Bitmap largeIcon, int progressMax, int progress,
                boolean progressIndeterminate, boolean useChronometer, int priority, CharSequence subText,
                boolean localOnly, Bundle extras, String groupKey, boolean groupSummary, String sortKey) {
            // The fields newBuilder accepts are set there; the rest are chained onto the builder
            // it returns.
            b = NotificationImplHelper.newBuilder(context, n, contentTitle, contentText, contentInfo, tickerView,
                    number, contentIntent, fullScreenIntent, largeIcon)
                    .setProgress(progressMax, progress, progressIndeterminate)
                    .setUsesChronometer(useChronometer)
                    .setPriority(priority)
                    .setSubText(subText);
        }

        @Override
        public void addAction(NotificationCompatHelper.Action action) {
            // Only the action's icon, title and intent reach the platform builder.
            b.addAction(action.icon, action.title, action.actionIntent);
        }

        @Override
        public Notification.Builder getBuilder() {
            return b;
        }

        public Notification build() {
            return b.build();
        }
    }

    static void addBigTextStyle(BuilderAccessor b, CharSequence bigContentTitle, boolean useSummary,
            CharSequence summaryText, CharSequence bigText) {
        // Passing the builder to the style constructor attaches the style to it, so nothing else
        // needs to be called on the builder.
        Notification.BigTextStyle style = new Notification.BigTextStyle(b.getBuilder())
                .setBigContentTitle(bigContentTitle)
                .bigText(bigText);
        // The summary is set only when requested; otherwise the style keeps none.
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
        // Lines are added in list order; an empty list adds no lines.
        for (CharSequence text : texts) {
            style.addLine(text);
        }
    }

    static void addBigPictureStyle(BuilderAccessor b, CharSequence bigContentTitle, boolean useSummary,
            CharSequence summaryText, Bitmap bigPicture, Bitmap bigLargeIcon, boolean bigLargeIconSet) {
        Notification.BigPictureStyle style = new Notification.BigPictureStyle(b.getBuilder())
                .setBigContentTitle(bigContentTitle)
                .bigPicture(bigPicture);
        // The flag tells an icon that was given, even a null one, apart from no icon given;
        // bigLargeIcon is called only in the first case.
        if (bigLargeIconSet) {
            style.bigLargeIcon(bigLargeIcon);
        }
        if (useSummary) {
            style.setSummaryText(summaryText);
        }
    }
}
