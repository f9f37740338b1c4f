/*
 * Static helpers that pass show-as-action and action-view calls straight through to the platform
 * MenuItem, returning whatever it returns.
 */
package app.ui;

import android.view.MenuItem;
import android.view.View;

class MenuItemCompat {
	public static void setShowAsAction(MenuItem item, int actionEnum) {
		item.setShowAsAction(actionEnum);
	}


	public static MenuItem setActionView(MenuItem item, View view) {
		return item.setActionView(view);
	}


	/**
	 * Same as setActionView but takes a layout resource id instead of a View.
	 */
	public static MenuItem setActionViewResource(MenuItem item, int resId) {
		return item.setActionView(resId);
	}


	public static View getActionView(MenuItem item) {
		return item.getActionView();
	}



}
