/*
 * Routes content and panel calls straight to the activity and turns the action bar's title, tabs,
 * animations, shown state and stop handling into no-ops. Subclasses supply only the action mode
 * wrapper, and each window callback is wrapped in a new WindowCallbackWrapper that holds it
 * unchanged.
 */
package app.ui;

import android.content.Context;
import android.support.v7.app.ActionBarActivity;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * For platforms with their own action bar: content and panel calls go straight to the activity,
 * and the bar needs no decor, tabs or animations of its own.
 */
public abstract class WindowCallbackBase extends ActionBarBase {
	WindowCallbackBase(ActionBarActivity activity) {
		super(activity);
	}

	/**
	 * Each subclass decides how a platform ActionMode is wrapped for the given context.
	 */
	abstract ActionModeWrapper2 createActionModeWrapper(Context context, ActionMode realMode);

	WindowCallbackWrapper wrapWindowCallback(Window.Callback callback) {
		return new WindowCallbackWrapper(callback);
	}

	@Override
	public void applySplitTabs() {
	}

	@Override
	public void clearActionBarAnimations() {
	}

	@Override
	public void markActionBarShown() {
	}

	@Override
	public void setContentView(View v) {
		activity.setContentView(v);
	}

	@Override
	public void setContentViewById(int resId) {
		activity.superSetContentView(resId);
	}

	@Override
	public void setContentViewWithParams(View v, ViewGroup.LayoutParams lp) {
		activity.setContentView(v, lp);
	}

	@Override
	public void addContentView(View v, ViewGroup.LayoutParams lp) {
		activity.addContentView(v, lp);
	}

	@Override
	public void setTitle(CharSequence title) {
	}

	@Override
	public View onCreatePanelView(int featureId) {
		// Null means no custom panel view, so Android builds the panel's default view.
		return null;
	}

	@Override
	public boolean onCreatePanelMenu(int featureId, Menu menu) {
		return activity.superOnCreatePanelMenu(featureId, menu);
	}

	@Override
	public boolean onPreparePanel(int featureId, View v, Menu menu) {
		return activity.superOnPreparePanel(featureId, v, menu);
	}

	@Override
	public boolean dispatchMenuItemSelected(int featureId, MenuItem item) {
		return activity.superOnMenuItemSelected(featureId, item);
	}

	@Override
	public void onStopSupport() {
	}

	@Override
	public boolean collapseActionView() {
		// False reports that no expanded action view was collapsed, so the caller goes on handling
		// the event itself.
		return false;
	}
}
