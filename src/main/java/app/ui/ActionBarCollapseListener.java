/*
 * Click handler that collapses the action view currently expanded through the action bar's
 * expanded-menu presenter.
 */
package app.ui;

import android.support.v7.internal.widget.ActionBarView;
import android.view.View;

public final class ActionBarCollapseListener implements View.OnClickListener {
    private ActionBarView actionBar;

    public ActionBarCollapseListener (ActionBarView view) {
        this.actionBar = view;
    }

    @Override
    public final void onClick(View v)
    {
        // expandedItem is null when no action view is expanded, so a click in that state does
        // nothing.
        MenuItemImpl menuItem = ActionBarView.getExpandedMenuPresenter(actionBar).expandedItem;
        if (menuItem != null)
            menuItem.collapseActionView();
    }
}
