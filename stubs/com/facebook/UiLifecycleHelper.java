package com.facebook;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the Facebook Android SDK 3.x UiLifecycleHelper. The local sign-in opens no login
 * screen, so no activity result ever belongs to it.
 */
public class UiLifecycleHelper {

    public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
    }

    /**
     * The last argument is the SDK's FacebookDialog.Callback; this app passes null.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, Object dialogCallback) {
    }
}
