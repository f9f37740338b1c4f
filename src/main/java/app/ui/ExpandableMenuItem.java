/*
 * MenuItem that re-declares the action-view methods and adds a listener setter returning this
 * interface type, so calls chain without casting.
 */
package app.ui;

import android.view.MenuItem;
import android.view.View;

public interface ExpandableMenuItem extends MenuItem {
    @Override
    public boolean expandActionView();

    @Override
    public View getActionView();

    @Override
    public boolean isActionViewExpanded();

    @Override
    public MenuItem setActionView(int i);

    @Override
    public MenuItem setActionView(View view);

    @Override
    public void setShowAsAction(int i);

    public ExpandableMenuItem setOnActionExpandListener(ActionExpandListener actionExpandListener);
}
