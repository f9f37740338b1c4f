/*
 * Contract for an object that presents a MenuBuilder: initialize binds it to a context and a menu,
 * and later calls cover sub-menu selection, expanding and collapsing action views, mode changes
 * and closing.
 */
package app.ui;

import android.content.Context;

public interface MenuPresenter {

    /**
     * Receives close and sub-menu notifications in the same form as the presenter's own methods.
     */
    public interface Callback {
        void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

        boolean onSubMenuSelected(SubMenuBuilder subMenu);
    }

    boolean expandItemActionView(MenuItemImpl item);

    void initialize(Context context, MenuBuilder menu);

    boolean onSubMenuSelected(SubMenuBuilder subMenu);

    boolean flagActionItems();

    void onMenuModeChange(boolean cleared);

    boolean collapseItemActionView(MenuItemImpl item);

    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);
}
