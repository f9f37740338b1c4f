/*
 * Static wrapper that hands a whole intent array to Context.startActivities in a single call.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

class ActivityLauncher {
    static void launch(Context context, Intent[] intentArr) {
        context.startActivities(intentArr);
    }
}
