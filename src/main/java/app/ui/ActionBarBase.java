package app.ui;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * What an ActionBarActivity hands its action bar, content view and panel menu work to. Each
 * platform level has its own subclass.
 */
public abstract class ActionBarBase {
	final ActionBarActivity activity;
	/** Whether the window has an action bar; the action bar is made only then. */
	boolean windowActionBar;
	/** Whether the action bar lies over the content. */
	boolean overlayActionMode;
	private ActionBar actionBar;

	ActionBarBase(ActionBarActivity activity) {
		this.activity = activity;
	}

	/**
	 * Made on first use while the window has an action bar; null otherwise.
	 */
	final ActionBar getSupportActionBar() {
		if (windowActionBar) {
			if (actionBar == null) {
				actionBar = createActionBar();
			}
		} else {
			actionBar = null;
		}
		return actionBar;
	}

	/**
	 * The activity's "android.support.UI_OPTIONS" meta-data, or null when it has none.
	 */
	final String getUiOptions() {
		try {
			ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(),
					PackageManager.GET_META_DATA);
			return info.metaData != null ? info.metaData.getString("android.support.UI_OPTIONS") : null;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public abstract ActionBar createActionBar();

	public abstract void applySplitTabs();

	public abstract void clearActionBarAnimations();

	public abstract void markActionBarShown();

	public abstract void setContentView(View v);

	public abstract void setContentViewById(int resId);

	public abstract void setContentViewWithParams(View v, ViewGroup.LayoutParams lp);

	public abstract void addContentView(View v, ViewGroup.LayoutParams lp);

	public abstract void setTitle(CharSequence title);

	public abstract View onCreatePanelView(int featureId);

	public abstract boolean onCreatePanelMenu(int featureId, Menu menu);

	public abstract boolean onPreparePanel(int featureId, View v, Menu menu);

	public abstract boolean dispatchMenuItemSelected(int featureId, MenuItem item);

	public abstract void onStopSupport();

	public abstract boolean collapseActionView();
}
