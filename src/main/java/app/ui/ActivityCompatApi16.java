package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts several activities as one back stack, with the last intent on top, passing the options.
 */
class ActivityCompatApi16 {
    static void startActivities(Context context, Intent[] intents, Bundle options) {
        context.startActivities(intents, options);
    }
}
