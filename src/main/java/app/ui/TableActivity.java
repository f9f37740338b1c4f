/*
 * Passes both ActionBarActivity arguments unchanged to the DefaultCompatActionBar constructor and
 * adds nothing.
 */
package app.ui;

import android.support.v7.app.ActionBarActivity;

public final class TableActivity extends DefaultCompatActionBar {

    public TableActivity(ActionBarActivity actionBar, ActionBarActivity activity) {
        super(actionBar, activity);
    }
}
