/*
 * Static helpers that read one pointer's X or Y velocity from a VelocityTracker, which must have
 * computed its velocities first.
 */
package app.ui;

import android.view.VelocityTracker;

class VelocityHelper {
	public static float getXVelocity(VelocityTracker t, int pointerId){
		return t.getXVelocity(pointerId);
	}
	
	public static float getYVelocity(VelocityTracker t, int pointerId){
		return t.getYVelocity(pointerId);
	}
}
