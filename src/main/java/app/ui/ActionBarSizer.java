/*
 * Computes the action bar height in pixels from the ActionBar styleable under actionBarStyle,
 * capping it at abc_action_bar_stacked_max_height unless the abc_action_bar_embed_tabs_pre_jb
 * resource flag is true.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v7.appcompat.R;

public final class ActionBarSizer {
	public Context context;

	public ActionBarSizer() {
	}

	public ActionBarSizer(Context context) {
		this.context = context;
	}

	/**
	 * context must be set first, through the one-argument constructor or the public field, or this
	 * throws NullPointerException.
	 */
	public final int getActionBarHeight() {
		TypedArray a = context.obtainStyledAttributes(null,
				R.styleable.ActionBar, R.attr.actionBarStyle, 0);
		int result = a.getLayoutDimension(1, 0);
		Resources res = context.getResources();
		if (!context.getResources().getBoolean(
				R.bool.abc_action_bar_embed_tabs_pre_jb)) {
			result = Math.min(result, res.getDimensionPixelSize(
					R.dimen.abc_action_bar_stacked_max_height));
		}
		a.recycle();
		return result;
	}
}
