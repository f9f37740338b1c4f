/*
 * Menu belonging to one item. The header setters store a title, icon or view in inherited fields
 * and return this, so calls can be chained. The resource-id overloads resolve through the context
 * and then delegate to their value overloads. setIcon changes the owning item's icon rather than
 * the header's.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/**
 * The menu of an item; its header shows the item's title unless set otherwise.
 */
public class SubMenuBuilder extends MenuBuilder implements SubMenu {
    private final MenuItemImpl item;

    SubMenuBuilder(Context context, MenuItemImpl item) {
        super(context);
        this.item = item;
    }

    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        // The id becomes a string first, so both overloads store into the same headerTitle field.
        return setHeaderTitle(context.getString(titleRes));
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        this.headerTitle = title;
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        return setHeaderIcon(context.getResources().getDrawable(iconRes));
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        this.headerIcon = icon;
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        this.headerView = view;
        return this;
    }

    @Override
    public void clearHeader() {
        // All three header fields are nulled together, so no part of an earlier header stays
        // behind.
        this.headerTitle = null;
        this.headerIcon = null;
        this.headerView = null;
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        // Changes the item's own icon; the header icon is set only through setHeaderIcon.
        item.setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable icon) {
        item.setIcon(icon);
        return this;
    }

    @Override
    public MenuItem getItem() {
        return item;
    }
}
