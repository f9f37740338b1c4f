/*
 * Holds an activity and a screen callback; its onBack, onResume and onPause hooks are empty and do
 * nothing.
 */
package app.ui;

import android.app.Activity;

public final class LogoutCallback
{
	private Activity activity;
	public final SimpleCallback screen;

	public LogoutCallback(final Activity activity, final SimpleCallback screen)
	{
		this.activity = activity;
		this.screen = screen;
	}

	public final void onBack()
	{
	}

    public final void onResume()
    {
    }

    public final void onPause()
    {
    }
}
