/*
 * Supplies the activity's action bar: the sub-decor is ensured first, then a new
 * ActionModeAwareDelegate is built with the activity passed as both of its arguments.
 */
package app.ui;

import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;

public final class ActionBarProvider extends ActionBarDelegate {

    public ActionBarProvider(final ActionBarActivity activity) {
        super(activity);
    }

    @Override
    public final ActionBar createActionBar() {
        this.ensureSubDecor();
        return new ActionModeAwareDelegate(this.activity, this.activity);
    }

}
