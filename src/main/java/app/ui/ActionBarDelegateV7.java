/*
 * Window-callback delegate that supplies the action bar for an ActionBarActivity, a
 * DefaultCompatActionBar built on that activity, and wraps each platform ActionMode in an
 * ActionModeWrapper.
 */
package app.ui;

import android.content.Context;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.ActionMode;

public class ActionBarDelegateV7 extends WindowCallbackBase
{

	public ActionBarDelegateV7(ActionBarActivity activity) {
		super(activity);
	}

	@Override
	public ActionBar createActionBar()
	{
		return new DefaultCompatActionBar(activity, activity);
	}

	@Override
	final ActionModeWrapper2 createActionModeWrapper(Context context, ActionMode realMode)
	{
		return new ActionModeWrapper(context, realMode);
	}
}
