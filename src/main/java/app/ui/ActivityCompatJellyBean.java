/*
 * Finishes the activity and those below it in its task that share its affinity.
 */
package app.ui;

import android.app.Activity;

class ActivityCompatJellyBean {
	static void finishAffinity(Activity activity) {
		activity.finishAffinity();
	}
}
