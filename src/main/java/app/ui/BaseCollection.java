package app.ui;

/**
 * All lifecycle hooks and onProfileLoaded do nothing here; subclasses override only what they need.
 */
public abstract class BaseCollection<T>
{
	public RequestTracker<T> view;

	public void onShow()
	{
	}

	public void onHide()
	{
	}

	public void onDispose()
	{
	}

	public void onProfileLoaded(T view)
	{
	}
}
