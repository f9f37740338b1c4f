package android.support.v7.app;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * Stand-in for the appcompat-v7 (release 19/20) ActionBarActivity, with the members app.ui calls
 * for the activity's own (super) panel handling.
 */
public class ActionBarActivity extends Activity {
    /** superSetContentView */
    public void superSetContentView(int layoutResId) {
        super.setContentView(layoutResId);
    }

    /** superOnCreatePanelMenu */
    public boolean superOnCreatePanelMenu(int featureId, Menu menu) {
        return super.onCreatePanelMenu(featureId, menu);
    }

    /** superOnPreparePanel */
    public boolean superOnPreparePanel(int featureId, View view, Menu menu) {
        return super.onPreparePanel(featureId, view, menu);
    }

    /** superOnMenuItemSelected */
    public boolean superOnMenuItemSelected(int featureId, MenuItem item) {
        return super.onMenuItemSelected(featureId, item);
    }
}
