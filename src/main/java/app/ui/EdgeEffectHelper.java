/*
 * Static calls that cast an Object handle to android.widget.EdgeEffect and forward to it, so
 * callers need not name the platform type.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.EdgeEffect;

class EdgeEffectHelper {
	public static Object create(Context context) {
		return new EdgeEffect(context);
	}

	public static boolean draw2(Object object, Canvas canvas) {
		return ((EdgeEffect) object).draw(canvas);
	}

	public static void finish2(Object object) {
		((EdgeEffect) object).finish();
	}

	public static boolean isFinished2(Object object) {
		EdgeEffect effect = (EdgeEffect) object;
		return effect.isFinished();
	}

	/**
	 * Always returns true, whatever the effect's state.
	 */
	public static boolean onPull2(Object object, float deltaDistance) {
		((EdgeEffect) object).onPull(deltaDistance);
		return true;
	}
    
	/**
	 * Returns isFinished read just after onRelease, not a value from onRelease itself.
	 */
	public static boolean onRelease2(Object object) {
		EdgeEffect effect = (EdgeEffect) object;
		effect.onRelease();
		return effect.isFinished();
	}

	public static void setSize2(Object object, int width, int height) {
		((EdgeEffect) object).setSize(width, height);
	}
}
