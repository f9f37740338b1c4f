/*
 * Builds notifications on API 20. All construction and the extras copy come from
 * CompatImpl19.Builder. The constructor then sets local-only, group key, group summary and sort
 * key on the platform builder underneath.
 */
package app.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.RemoteViews;

/**
 * Builds notifications from API 20 on: local-only, group and sort key are set as well.
 */
class CompatNotification {
    static class Builder extends CompatImpl19.Builder {
        Builder(Context context, Notification n, CharSequence contentTitle, CharSequence contentText,
                CharSequence contentInfo, RemoteViews tickerView, int number, PendingIntent contentIntent,
                PendingIntent fullScreenIntent, Bitmap largeIcon, int progressMax, int progress,
                boolean progressIndeterminate, boolean useChronometer, int priority, CharSequence subText,
                boolean localOnly, Bundle extras, String groupKey, boolean groupSummary, String sortKey) {
            super(context, n, contentTitle, contentText, contentInfo, tickerView, number, contentIntent,
                    fullScreenIntent, largeIcon, progressMax, progress, progressIndeterminate, useChronometer,
                    priority, subText, localOnly, extras, groupKey, groupSummary, sortKey);
            // Runs after the superclass constructor, so getBuilder() already returns the platform
            // builder; each setter returns that builder, letting the calls chain.
            getBuilder().setLocalOnly(localOnly).setGroup(groupKey).setGroupSummary(groupSummary).setSortKey(sortKey);
        }
    }
}
