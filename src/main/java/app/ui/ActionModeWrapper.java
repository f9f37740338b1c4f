/*
 * Public final subclass that only passes its context and ActionMode on to ActionModeWrapper2's
 * constructor.
 */
package app.ui;

import android.content.Context;
import android.view.ActionMode;

public final class ActionModeWrapper extends ActionModeWrapper2 {
	public ActionModeWrapper(Context context, ActionMode mActionMode) {
		super(context, mActionMode);
	}
}
