/*
 * Chooses a gravity resolver once when the class loads. On API 17 and above, the platform resolves
 * START and END using the layout direction. Below that, the relative flag is simply stripped.
 */
package app.ui;

import android.os.Build;
import android.view.Gravity;

public class GravityCompat {

	static GravityImpl impl;
	static {
		if (Build.VERSION.SDK_INT >= 17) { 
			impl = new GravityImplV17();
		} else {
			impl = new GravityImplBase();
		}
	}
	    
	public static int getAbsoluteGravity(int gravity, int layoutDirection) {        
		return impl.getAbsoluteGravity(gravity, layoutDirection);
	}

	interface GravityImpl {
		int getAbsoluteGravity(int gravity, int layoutDirection);
	}

	static class GravityImplV17 implements GravityImpl {
		@Override
		public int getAbsoluteGravity(int gravity, int layoutDirection) {
			return GravityApi.getAbsoluteGravity(gravity, layoutDirection);
		}
	}

	static class GravityImplBase implements GravityImpl {
		@Override
		public int getAbsoluteGravity(int gravity, int layoutDirection) {
			// layoutDirection is ignored here. Clearing the relative bit turns START into LEFT and
			// END into RIGHT, while plain LEFT, RIGHT and CENTER pass through unchanged.
			return gravity & ~Gravity.RELATIVE_LAYOUT_DIRECTION;
		}
	}
	
}
