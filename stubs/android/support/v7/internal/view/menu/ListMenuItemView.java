package android.support.v7.internal.view.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.ui.ItemCallback;
import app.ui.MenuItemImpl;

/**
 * Stand-in for the appcompat-v7 (release 19/20) ListMenuItemView: the row of a menu list, holding
 * its item, with the members app.ui calls.
 */
public class ListMenuItemView extends LinearLayout implements ItemCallback.SelectionState {
    private MenuItemImpl item;

    public ListMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public MenuItemImpl getItem() {
        return item;
    }

    @Override
    public void setItem(MenuItemImpl item) {
        this.item = item;
    }

    public void setForceShowIcon(boolean forceShow) {
    }
}
