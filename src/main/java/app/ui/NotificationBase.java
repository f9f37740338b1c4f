package app.ui;

import android.app.PendingIntent;
import android.os.Bundle;

/**
 * The shape every notification action has, whatever platform level builds it.
 */
final class NotificationBase {

    private NotificationBase() {
    }

    public abstract static class ActionBase {
        protected abstract int getIcon();

        protected abstract CharSequence getTitle();

        protected abstract PendingIntent getActionIntent();

        public abstract Bundle getExtras();

        public abstract CompatAction.InputBase[] getRemoteInputs();

        /**
         * Makes actions back from their parts; NotificationCompatHelper.Action.CREATOR is one.
         */
        public interface ActionCreator {
        }
    }
}
