/*
 * Builds Android notifications across platform versions. Callers fill a NotificationBuilder, whose
 * build() hands it to one NotificationImpl chosen once, in the static block, by SDK level. Each
 * implementation reads the builder's package-private fields directly. Older ones set title, text
 * and intent on the builder's own Notification; newer ones pass a growing set of fields to
 * version-specific helper builders and, from API 16, also add the builder's actions and style.
 * Styles are plain field holders that addStyle turns into helper calls based on their concrete
 * type.
 */
package app.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Helper for accessing features in {@link Notification} or {@link Notification.Builder}.
 */
public class NotificationCompatHelper {

	/**
	 * Chosen once at class load and shared by every builder; it is not reassigned afterward.
	 */
	private static final NotificationImpl IMPL;

    /**
     * Strategy that turns a filled builder into a Notification.
     */
    interface NotificationImpl{
       public Notification build(NotificationBuilder b);
    }
    static class ImplBase implements NotificationImpl {
		ImplBase() {
        }

		public Notification build(NotificationBuilder b) {
            // Mutates and returns the builder's own Notification rather than a new one, so
            // building twice yields the same object.
            Notification result = b.notification;
            result.setLatestEventInfo(b.context, b.contentTitle, b.contentText, b.contentIntent);
            
            // Only a positive color sets bit 0x80. The default 0 leaves flags alone, and so does
            // any color whose int value is negative, e.g. 0xFF00FF00.
            if (b.color > 0) {
                result.flags |= 0x80;
            }
            return result;
        }
    }

    static class Impl9 extends ImplBase {
    	@Override
		public Notification build(NotificationBuilder b) {
            Notification result = b.notification;
            result.setLatestEventInfo(b.context, b.contentTitle, b.contentText, b.contentIntent);
            // Runs the same base step as ImplBase, then applies the full-screen intent through
            // CompatImpl11; the Notification it returns is the one used from here on.
            result = CompatImpl11.apply(result, b.context, b.contentTitle, 
            		b.contentText, b.contentIntent, b.fullScreenIntent);
            
            if (b.color > 0) {
                result.flags |= 0x80;
            }
            return result;
        }
    }

    static class Impl11 extends ImplBase {
    	@Override
		public Notification build(NotificationBuilder b) {
            // From API 11, the notification comes from NotificationImplHelper, which also gets
            // content info, custom view, priority and large icon. Actions, style and color are not
            // passed.
            return NotificationImplHelper.build(b.context, 
		            b.notification, 
		            b.contentTitle, 
		            b.contentText, 
		            b.contentInfo, 
		            b.contentView, 
		            b.priority, 
		            b.contentIntent, 
		            b.fullScreenIntent, b.largeIcon);
        }
    }

    static class Impl14 extends ImplBase {
    	@Override
		public Notification build(NotificationBuilder b) {
            // Adds the number and progress fields to what Impl11 passes.
            return CompatImpl14.build(b.context, 
		            b.notification, 
		            b.contentTitle, 
		            b.contentText, 
		            b.contentInfo, 
		            b.contentView, 
		            b.priority, 
		            b.contentIntent, 
		            b.fullScreenIntent,
		            b.largeIcon,
		            b.number,
		            b.progressMax,
		            b.progressIndeterminate);
        }
    }

    static class Impl16 extends ImplBase {
    	@Override
		public Notification build(NotificationBuilder b) {
            // Passes every builder field to the API 16 helper builder; actions and style are
            // attached before the helper builds the result.
            NotificationBuilderHelper.Builder builder = 
            	new NotificationBuilderHelper.Builder(b.context, 
		            b.notification, 
		            b.contentTitle, 
		            b.contentText, 
		            b.contentInfo, 
		            b.contentView, 
		            b.priority, 
		            b.contentIntent, 
		            b.fullScreenIntent,
                    b.largeIcon,
                    b.number,
                    b.progressMax,
                    b.progressIndeterminate,
                    b.useChronometer,
                    b.color,
                    b.subText,
                    b.showWhen,
                    b.extras,
                    b.group,
                    b.ongoing,
                    b.sortKey);
            addActions(builder, b.actions);
            addStyle(builder, b.style);
            return builder.build();
        }
    }

    /**
     * Same arguments and steps as Impl16, but uses the API 19 helper builder; from Impl16 it
     * reuses only the static helpers.
     */
    static class Impl19 extends Impl16 {
    	@Override
		public Notification build(NotificationBuilder b) {
            CompatImpl19.Builder builder = 
            	new CompatImpl19.Builder(b.context, 
		            b.notification, 
		            b.contentTitle, 
		            b.contentText, 
		            b.contentInfo, 
		            b.contentView, 
		            b.priority, 
		            b.contentIntent, 
		            b.fullScreenIntent,
                    b.largeIcon,
                    b.number,
                    b.progressMax,
                    b.progressIndeterminate,
                    b.useChronometer,
                    b.color,
                    b.subText,
                    b.showWhen,
                    b.extras,
                    b.group,
                    b.ongoing,
                    b.sortKey);
            addActions(builder, b.actions);
            addStyle(builder, b.style);
            return builder.build();
        }
    }

    /**
     * Same arguments and steps again, this time with the API 20 helper builder.
     */
    static class Impl20 extends Impl19 {
    	@Override
		public Notification build(NotificationBuilder b) {
            CompatNotification.Builder builder = 
            	new CompatNotification.Builder(b.context, 
		            b.notification, 
		            b.contentTitle, 
		            b.contentText, 
		            b.contentInfo, 
		            b.contentView, 
		            b.priority, 
		            b.contentIntent, 
		            b.fullScreenIntent,
                    b.largeIcon,
                    b.number,
                    b.progressMax,
                    b.progressIndeterminate,
                    b.useChronometer,
                    b.color,
                    b.subText,
                    b.showWhen,
                    b.extras,
                    b.group,
                    b.ongoing,
                    b.sortKey);
            addActions(builder, b.actions);
            addStyle(builder, b.style);
            return builder.build();
        }
    }
    
    static {
        // The highest matching level wins. For example, SDK 18 gets Impl16, SDK 10 gets Impl9, and
        // anything below 9 gets ImplBase.
        if (Build.VERSION.SDK_INT >= 20) {
            IMPL = new Impl20();
        } else if (Build.VERSION.SDK_INT >= 19) {
            IMPL = new Impl19();
        } else if (Build.VERSION.SDK_INT >= 16) {
            IMPL = new Impl16();
        } else if (Build.VERSION.SDK_INT >= 14) {
            IMPL = new Impl14();
        } else if (Build.VERSION.SDK_INT >= 11) {
            IMPL = new Impl11();
        } else if (Build.VERSION.SDK_INT >= 9) {
            IMPL = new Impl9();
        } else {
            IMPL = new ImplBase();
        }
    }

    /**
     * Action button data that the helper builders read through these accessors; the public fields
     * are assigned directly.
     */
    public static class Action extends NotificationBase.ActionBase {
        
        public static final NotificationBase.ActionBase.ActionCreator CREATOR = new ActionCreatorImpl();
        
        public int icon;
        public CharSequence title;
        public PendingIntent actionIntent;
        private Bundle extras;
        /**
         * getRemoteInputs returns this array typed as CompatAction.InputBase[].
         */
        private ListenerCallbacks[] remoteInputs;

        @Override
        public CompatAction.InputBase[] getRemoteInputs() {
            return getRemoteInputArray();
        }

        @Override
        protected int getIcon() {
            return icon;
        }

        @Override
        protected CharSequence getTitle() {
            return title;
        }

        @Override
        protected PendingIntent getActionIntent() {
            return actionIntent;
        }

        @Override
        public Bundle getExtras() {
        	return extras;
        }

		public ListenerCallbacks[] getRemoteInputArray() {
			return remoteInputs;
		}
    }

    /**
     * Common style fields passed to the helper calls in addStyle; summaryShown starts false.
     */
    public static abstract class NotificationStyle {
    	boolean summaryShown = false;
        CharSequence title;
        CharSequence text;
    }

    public static class BigTextStyle extends NotificationStyle {
    	CharSequence bigText;
    }

    public static class InboxStyle extends NotificationStyle {
    	/**
    	 * Starts empty, so an inbox style without lines still passes a non-null list.
    	 */
    	ArrayList<CharSequence> lines = new ArrayList<CharSequence>();
    }

    public static class BigPictureStyle extends NotificationStyle {
    	Bitmap bigPicture;
    	Bitmap bigLargeIcon;
        /**
         * Passed to the helper next to bigLargeIcon as a separate flag.
         */
        boolean bigLargeIconSet;
    }

    /**
     * Mutable builder whose fields stay package-private so the Impl classes can read them. Fields
     * without a setter keep Java defaults of null, 0 or false.
     */
    public static class NotificationBuilder {
        
    	Notification notification;
    	Context context;
        RemoteViews contentView;
        CharSequence subText;
        boolean useChronometer;
        CharSequence contentInfo;
        CharSequence contentText;
        CharSequence contentTitle;
        PendingIntent contentIntent;
        PendingIntent fullScreenIntent;
        ArrayList<Action> actions;
        Bitmap largeIcon;
        int number;
        int priority;
        int progressMax;
        String group;
        boolean ongoing;
        int color;
        boolean showWhen;
        String sortKey;
        Bundle extras;
        NotificationStyle style;
        boolean progressIndeterminate;

        public NotificationBuilder(Context ctx) {
            this.actions = new ArrayList<Action>();
            this.showWhen = false;
            // The Notification exists from construction, so setSmallIcon and setFlag can write
            // straight into it.
            this.notification = new Notification();
            this.context = ctx;

            // Set defaults to match the defaults of a Notification
            this.notification.when = System.currentTimeMillis();
            this.notification.audioStreamType = Notification.STREAM_DEFAULT;
            // A color of 0 means the older implementations skip setting the 0x80 flag.
            this.color = 0;
        }

        public NotificationBuilder setSmallIcon(int icon) {
            notification.icon = icon;
            return this;
        }

        public NotificationBuilder setContentTitle(CharSequence title) {
            contentTitle = title;
            return this;
        }

        public NotificationBuilder setContentText(CharSequence text) {
            contentText = text;
            return this;
        }

        /**
         * Adds or clears FLAG_AUTO_CANCEL through setFlag.
         */
        public NotificationBuilder setAutoCancel(boolean b) {
            setFlag(Notification.FLAG_AUTO_CANCEL, b);
            return this;
        }

        /**
         * @param mask the bit mask to bitwise-or into the {@link Notification#flags}
         * @param value true to set the bit, false to clear it
         */
        private void setFlag(int mask, boolean value) {
            // For example, flags 0b0101 with mask 0b0100 stay 0b0101 when setting and become
            // 0b0001 when clearing; bits outside the mask never change.
            if (value) {
                notification.flags |= mask;
            } else {
                notification.flags &= ~mask;
            }
        }

        public Notification build() {
            // Uses the shared IMPL, so the result depends on the device's SDK level, not on
            // anything in this builder.
            return IMPL.build(this);
        }
    }

    private static void addActions(BuilderWithActions builder,
            ArrayList<Action> actions) {
        // Actions are added in list order, and an empty list adds none.
        Iterator<Action> it = actions.iterator();
        while (it.hasNext()) {
            Action action = it.next();
            builder.addAction(action);
        }
    }

    private static void addStyle(BuilderAccessor builder,
            NotificationStyle style) {
        // A null style adds nothing, and so does any NotificationStyle subclass not checked below.
        if (style != null) {
            if (style instanceof BigTextStyle) {
                BigTextStyle bts = (BigTextStyle) style;
                NotificationBuilderHelper.addBigTextStyle(builder, bts.title, bts.summaryShown, bts.text,
                        bts.bigText);
            } else if (style instanceof InboxStyle) {
                InboxStyle is = (InboxStyle) style;
                NotificationBuilderHelper.addInboxStyle(builder, is.title, is.summaryShown, is.text,
                        is.lines);
            } else if (style instanceof BigPictureStyle) {
                BigPictureStyle bps = (BigPictureStyle) style;
                NotificationBuilderHelper.addBigPictureStyle(builder, bps.title, bps.summaryShown, bps.text,
                        bps.bigPicture,
                        bps.bigLargeIcon,
                        bps.bigLargeIconSet);
            }
        }
    }
}
