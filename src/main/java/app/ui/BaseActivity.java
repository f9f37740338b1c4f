package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

public class BaseActivity {

    /**
     * Starts the given intents in a way that depends on the platform version.
     * @param context caller context
     * @param intents intents to launch
     * @param options extra options, only passed on from API level 16
     * @return false if the platform is older than API level 11 and nothing was started
     */
    public static boolean startActivities(Context context, Intent[] intents, Bundle options) {
        // Checked from newest to oldest. An API 16 device also passes the >= 11 test, so
        // reordering would drop the options.
        final int version = Build.VERSION.SDK_INT;
        if (version >= 16) {
            ActivityCompatApi16.startActivities(context, intents, options);
            return true;
        } else if (version >= 11) {
            ActivityLauncher.launch(context, intents);
            return true;
        } else {
            return false;
        }
    }
}
