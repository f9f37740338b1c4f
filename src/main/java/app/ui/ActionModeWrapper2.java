/*
 * Holds an ActionMode and a MenuHelper built from the given Context; the no-argument constructor
 * leaves both fields null.
 */
package app.ui;

import android.content.Context;
import android.view.ActionMode;

public class ActionModeWrapper2 {

	private ActionMode actionMode;
	private MenuHelper menuHelper;

	public ActionModeWrapper2(Context context, ActionMode actionMode) {
		this();
		this.actionMode = actionMode;
		this.menuHelper = new MenuHelper(context);
	}

	public ActionModeWrapper2() {
	}
}
