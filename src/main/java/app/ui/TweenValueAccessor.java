/*
 * Tween accessor that animates a single float kept in the value field, ignoring the target and the
 * tween type.
 */
package app.ui;

import aurelienribon.tweenengine.TweenAccessor;

public final class TweenValueAccessor implements TweenAccessor
{

	public float value;
	
	@Override
	public final int getValues(Object target, int tween, float[] paramArrayOfFloat)
	{
		paramArrayOfFloat[0]= this.value;
	    // The return value tells the tween engine how many floats were written; the array must
	    // hold at least one.
	    return 1;
	}

	@Override
	public final void setValues(Object target, int tween, float[] values)
	{
	    this.value = values[0];
	}
}
