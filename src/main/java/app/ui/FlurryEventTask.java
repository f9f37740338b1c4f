/*
 * Logs one analytics event that carries a single key/value parameter. It reuses the activity's
 * shared parameter map instead of building a new one.
 */
package app.ui;

import com.flurry.android.FlurryAgent;
import com.cynotro.cardgame29.free.MainActivity;

public final class FlurryEventTask implements Runnable {
    private MainActivity activity;
    private final String paramKey;
    private final String paramValue;
    private final String eventName;

    public FlurryEventTask(MainActivity arg1, String arg2, String arg3, String arg4) {
        super();
        this.activity = arg1;
        this.paramKey = arg2;
        this.paramValue = arg3;
        this.eventName = arg4;
    }

    public final void run() {
        // The map is cleared first so that parameters left from an earlier event are not sent with
        // this one.
        MainActivity.getValues(this.activity).clear();
        MainActivity.getValues(this.activity).put(this.paramKey, this.paramValue);
        FlurryAgent.logEvent(this.eventName, MainActivity.getValues(this.activity));
    }
}
