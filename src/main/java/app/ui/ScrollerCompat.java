/*
 * Scroller wrapper that picks a strategy by platform SDK level and keeps an opaque scroller object
 * made by that strategy. Each public method passes that object back to the strategy. Below SDK 9
 * it drives android.widget.Scroller directly. From SDK 9 up, every call goes to
 * ScrollerJellyBean's static methods.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScrollerCompat
{
  /**
   * Strategy whose methods take the opaque object returned by its own createScroller. An object
   * made by a different implementation must not be passed in.
   */
  interface ScrollerImpl
  {

    public abstract int getFinalX(Object obj);

    public abstract int getFinalY(Object obj);

    public abstract Object createScroller(Context context, Interpolator interpolator);

    public abstract boolean computeScrollOffset(Object obj);

    public abstract void abortAnimation(Object obj);

    public abstract boolean isFinished(Object obj);

    public abstract int getCurrX(Object obj);

    public abstract int getCurrY(Object obj);

    /**
     * Arguments are, in order, start x, start y, dx, dy and duration, as
     * ScrollerCompat.startScroll forwards them.
     */
    public abstract void startScroll(Object obj, int i, int i1, int i2, int i3, int i4);
  }

  public static ScrollerCompat create(Context context, Interpolator interpolator)
  {
    return new ScrollerCompat(context, interpolator);
}

  /**
   * Set together in the constructor. state is only meaningful to the impl that created it.
   */
  ScrollerImpl impl;
  Object state;

  ScrollerCompat(Context context, Interpolator interpolator)
  {
    // Uses the SDK level of the running device to choose the implementation.
    this(Build.VERSION.SDK_INT, context, interpolator);
}
  private ScrollerCompat(int i, Context context, Interpolator interpolator)
  {
    // Highest threshold is tested first: SDK 14 and up gets ScrollerJellyBeanImpl, 9 to 13 gets
    // ScrollerIcsImpl, and lower levels get ScrollerBaseImpl. For example, SDK 10 fails the first
    // test and passes the second.
    if (i >= 14)
	impl = new ScrollerJellyBeanImpl();
    else if (i >= 9)
	impl = new ScrollerIcsImpl();
    else
	impl = new ScrollerBaseImpl();

    // Must follow the choice of impl, since only that impl knows which concrete scroller to build.
    state = impl.createScroller(context, interpolator);
}

  public boolean isFinished() {
	return impl.isFinished(state);
}

  public int getCurrX() {
	return impl.getCurrX(state);
}

  public int getCurrY() {
	return impl.getCurrY(state);
}

  public int getFinalX() {
	return impl.getFinalX(state);
}

  public int getFinalY() {
	return impl.getFinalY(state);
}

  /**
   * In the base impl this is Scroller.computeScrollOffset. It updates the position read by
   * getCurrX and getCurrY and returns false once the scroll has finished.
   */
  public boolean computeScrollOffset() {
	return impl.computeScrollOffset(state);
}

  /**
   * dx and dy are offsets from (x, y), not end coordinates. In the base impl, duration is in
   * milliseconds.
   */
  public void startScroll(int x, int y, int dx, int dy, int duration) {
	impl.startScroll(state, x, y, dx, dy, duration);
}

  public void abortAnimation() {
	impl.abortAnimation(state);
  }

  /**
   * Used below SDK 9. Each method casts the state back to android.widget.Scroller, so passing any
   * other object throws ClassCastException.
   */
  static class ScrollerBaseImpl implements ScrollerCompat.ScrollerImpl
  {
	@Override
    public Object createScroller(Context context, Interpolator interpolator)
    {
	// With a null interpolator it uses the Scroller constructor that applies its default
	// interpolation.
	if (interpolator != null) {
		return new Scroller(context, interpolator);
	} else {
		return new Scroller(context);
	}
}

	@Override
    public int getFinalX(Object paramObject)
	{
		return ((Scroller) paramObject).getFinalX();
}

	@Override
    public int getFinalY(Object paramObject)
	{
		return ((Scroller) paramObject).getFinalY();
}

	@Override
    public boolean isFinished(Object paramObject)
	{
		return ((Scroller) paramObject).isFinished();
}

	@Override
    public int getCurrX(Object paramObject)
	{
		return ((Scroller) paramObject).getCurrX();
}

	@Override
    public int getCurrY(Object paramObject)
	{
		return ((Scroller) paramObject).getCurrY();
}

	@Override
    public boolean computeScrollOffset(Object paramObject)
	{
		return ((Scroller) paramObject).computeScrollOffset();
}

	@Override
    public void startScroll(Object paramObject, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5)
	{
		((Scroller) paramObject).startScroll(paramInt1, paramInt2, paramInt3, paramInt4, paramInt5);
}

	@Override
    public void abortAnimation(Object paramObject)
	{
		((Scroller) paramObject).abortAnimation();
    }
  }


  /**
   * Forwards every call unchanged to ScrollerJellyBean's static methods, which own the concrete
   * scroller type.
   */
  static class ScrollerIcsImpl implements ScrollerImpl
  {
	@Override
    public Object createScroller(Context context, Interpolator interpolator)
    {
      return ScrollerJellyBean.createScroller(context, interpolator);
}

	@Override
    public int getFinalX(Object paramObject)
	{
		return ScrollerJellyBean.getFinalX(paramObject);
}

	@Override
    public int getFinalY(Object paramObject)
	{
		return ScrollerJellyBean.getFinalY(paramObject);
}

	@Override
    public boolean isFinished(Object paramObject)
	{
		return ScrollerJellyBean.isFinished(paramObject);
}

	@Override
    public int getCurrX(Object paramObject)
	{
		return ScrollerJellyBean.getCurrX(paramObject);
}

	@Override
    public int getCurrY(Object paramObject)
	{
		return ScrollerJellyBean.getCurrY(paramObject);
}

	@Override
    public boolean computeScrollOffset(Object paramObject)
	{
		return ScrollerJellyBean.computeScrollOffset(paramObject);
}

	@Override
    public void startScroll(Object paramObject, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5)
	{
		ScrollerJellyBean.startScroll(paramObject, paramInt1, paramInt2, paramInt3, paramInt4, paramInt5);
}

	@Override
    public void abortAnimation(Object paramObject)
	{
		ScrollerJellyBean.abortAnimation(paramObject);

    }
  }


  /**
   * Overrides nothing, so SDK 14 and up behaves exactly like SDK 9 to 13.
   */
  static class ScrollerJellyBeanImpl extends ScrollerIcsImpl
  {
  }
}
