/*
 * Callback for a menu selection, with a nested holder that tracks a selected menu item.
 */
package app.ui;

public interface ItemCallback {

    public interface SelectionState {
        MenuItemImpl getItem();

        boolean isSelected();

        void setItem(MenuItemImpl menuItemImpl);
    }

    void onSelect(MenuBuilder menuBuilder);
}
