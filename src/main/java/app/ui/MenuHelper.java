package app.ui;

import android.content.Context;
import android.view.MenuInflater;

/**
 * Inflates menus from XML for an action mode.
 */
class MenuHelper extends MenuInflater {
    MenuHelper(Context context) {
        super(context);
    }
}
