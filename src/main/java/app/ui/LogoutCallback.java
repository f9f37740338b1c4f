package app.ui;

import com.cynotro.cardgame29.free.MainActivity;

/**
 * Back, resume and pause do nothing; the activity and screen are only stored.
 */
public final class LogoutCallback implements LifecycleCallbacks
{
	private MainActivity activity;
	public final HomeScreen screen;

	public LogoutCallback(final MainActivity activity, final HomeScreen screen)
	{
		this.activity = activity;
		this.screen = screen;
	}

	@Override
	public final void onBack()
	{
	}

    @Override
    public final void onResume()
    {
    }

    @Override
    public final void onPause()
    {
    }
}
