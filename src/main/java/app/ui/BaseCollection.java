package app.ui;

/**
 * All lifecycle hooks and attach do nothing here; subclasses override only what they need.
 */
public abstract class BaseCollection<T> implements LifecycleCallbacks
{
	public RequestTracker<T> view;

	@Override
	public void onShow()
	{
	}

	@Override
	public void onHide()
	{
	}

	@Override
	public void onDispose()
	{
	}

	public void attach(T view)
	{
	}
}
