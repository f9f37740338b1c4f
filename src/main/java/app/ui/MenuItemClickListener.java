/*
 * Click handler that passes the action bar's logo navigation item to the window callback as a
 * selected menu item, with feature id 0.
 */
package app.ui;

import android.support.v7.internal.widget.ActionBarView;
import android.view.View;

public final class MenuItemClickListener implements View.OnClickListener {
    private ActionBarView actionBar;

    public MenuItemClickListener (ActionBarView view) {
        this.actionBar = view;
    }

    @Override
    public final void onClick(View v)
    {
        actionBar.windowCallback.onMenuItemSelected(0, ActionBarView.getLogoNavItem(actionBar));
    }
}
