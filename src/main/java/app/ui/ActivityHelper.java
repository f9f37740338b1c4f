/*
 * Finishes an activity, choosing the call by the running Android version.
 */
package app.ui;

import android.app.Activity;
import android.os.Build;

public class ActivityHelper extends BaseActivity {

	public static void finishActivity(Activity activity) {
		// JELLY_BEAN is API 16; earlier versions only finish the given activity itself.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			ActivityCompatJellyBean.finishAffinity(activity);
		} else {
			activity.finish();
		}
	}
	
}
