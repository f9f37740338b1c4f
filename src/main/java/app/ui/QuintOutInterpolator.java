/*
 * Quintic ease-out: returns (t-1)^5+1, so 0 gives 0, 0.5 gives 0.96875 and 1 gives 1.
 */
package app.ui;

import android.view.animation.Interpolator;

public final class QuintOutInterpolator implements Interpolator {
	@Override
	public final float getInterpolation(float input)
    {
      return ((input -= 1.0F) * input * input * input * input + 1.0F);
    }
}
