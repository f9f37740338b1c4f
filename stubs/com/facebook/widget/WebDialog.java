package com.facebook.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookException;
import com.facebook.Session;

/**
 * Stand-in for the Facebook Android SDK 3.x WebDialog, for the app requests dialog only. There is
 * no Facebook page to show: the dialog sends the requests to the ids it was given and completes,
 * on the main thread, with the request id and those ids ("to[0]", "to[1]", ...).
 */
public class WebDialog {
    private final Bundle parameters;
    private final OnCompleteListener listener;

    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    WebDialog(Bundle parameters, OnCompleteListener listener) {
        this.parameters = parameters;
        this.listener = listener;
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Bundle values = new Bundle();
                values.putString("request", String.valueOf(System.currentTimeMillis()));
                String to = parameters.getString("to");
                String[] ids = to == null || to.length() == 0 ? new String[0] : to.split(",");
                for (int i = 0; i < ids.length; i++) {
                    values.putString("to[" + i + "]", ids[i]);
                }
                if (listener != null) {
                    listener.onComplete(values, null);
                }
            }
        });
    }

    public static class RequestsDialogBuilder {
        private final Bundle parameters;
        private OnCompleteListener listener;

        /**
         * As in the SDK, the dialog needs an open session.
         */
        public RequestsDialogBuilder(Context context, Session session, Bundle parameters) {
            if (session == null || !session.isOpened()) {
                throw new FacebookException("Attempted to use a Session that was not open.");
            }
            this.parameters = parameters == null ? new Bundle() : new Bundle(parameters);
        }

        public RequestsDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
            this.listener = listener;
            return this;
        }

        public RequestsDialogBuilder setTo(String to) {
            parameters.putString("to", to);
            return this;
        }

        public WebDialog build() {
            return new WebDialog(parameters, listener);
        }
    }
}
