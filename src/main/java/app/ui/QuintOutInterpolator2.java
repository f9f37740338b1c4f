/*
 * Quintic ease-out curve f(t) = 1 + (t - 1)^5, so 0 maps to 0, 0.5 to 0.96875 and 1 to 1.
 */
package app.ui;

import android.view.animation.Interpolator;

final class QuintOutInterpolator2 implements Interpolator
{

	@Override
	public final float getInterpolation(float ratio)
	{
		ratio--;
		return 1 + (ratio * ratio * ratio * ratio * ratio);
	}
}
