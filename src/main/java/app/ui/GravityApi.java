/*
 * Passes straight through to Gravity.getAbsoluteGravity; in this code it is called only from
 * GravityCompat's API 17 path.
 */
package app.ui;

import android.view.Gravity;

class GravityApi {        
	public static int getAbsoluteGravity(int gravity, int layoutDirection) {
		return Gravity.getAbsoluteGravity(gravity, layoutDirection);
	}

}
