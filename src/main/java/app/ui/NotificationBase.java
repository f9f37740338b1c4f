package app.ui;

import android.app.PendingIntent;
import android.os.Bundle;

/**
 * What every notification action offers, whatever the platform level.
 */
class NotificationBase {
    public static abstract class ActionBase {
        protected abstract int getIcon();

        protected abstract CharSequence getTitle();

        protected abstract PendingIntent getActionIntent();

        public abstract Bundle getExtras();

        public abstract CompatAction.InputBase[] getRemoteInputs();

        /** Makes actions. */
        public interface ActionCreator {
        }
    }
}
