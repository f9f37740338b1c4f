/*
 * Holds menu items in a list kept sorted by their order values, with equal orders kept in the
 * order they were added. A structural change is reported to every presenter through
 * onItemsChanged, unless preventDispatchingItemsChanged holds it back. performItemAction is the
 * common path for invocation: shortcuts and id lookups both end there. It invokes the item, offers
 * its submenu to the presenters, and closes the menu through the presenters. expandedItem tracks
 * the one item whose action view a presenter has expanded.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import java.util.ArrayList;

/**
 * A menu kept in order of its items' order values. Its presenters show it; its callback hears of
 * selections and of mode changes.
 */
public class MenuBuilder implements ExtendedMenu {

    /**
     * dispatchMenuItemSelected reports selections to onMenuItemSelected.
     */
    public interface Callback {
        boolean onMenuItemSelected(MenuItem item);

        void onCloseMenu(MenuBuilder menu);
    }

    final Context context;
    /**
     * Sorted by order ascending; addInternal keeps this invariant, and getItem indexes follow it.
     */
    private final ArrayList<MenuItemImpl> items = new ArrayList<MenuItemImpl>();
    /**
     * Kept in the order added; each loop below asks the presenters in that order.
     */
    private final ArrayList<MenuPresenter> presenters = new ArrayList<MenuPresenter>();
    /**
     * May be null, in which case dispatchMenuItemSelected reports every selection as unhandled.
     */
    private Callback callback;
    /**
     * Picks which shortcut findItemWithShortcut compares: alphabetic when true, numeric otherwise.
     */
    private boolean qwertyMode;
    /** The visible items that are not shown as actions; flagActionItems fills it. */
    ArrayList<MenuItemImpl> nonActionItems = new ArrayList<MenuItemImpl>();
    /**
     * Set when a presenter expands an item, and cleared only when a presenter collapses it.
     */
    MenuItemImpl expandedItem;
    /** While set, item changes are not passed to the presenters, only noted in the next flag. */
    boolean preventDispatchingItemsChanged;
    boolean itemsChangedWhileDispatchPrevented;
    View headerView;
    Drawable headerIcon;
    CharSequence headerTitle;

    public MenuBuilder(Context context) {
        this.context = context;
    }

    void setCallback(Callback callback) {
        this.callback = callback;
    }

    void addMenuPresenter(MenuPresenter presenter) {
        // The presenter is initialized at once with this menu, before it has received any change.
        presenters.add(presenter);
        presenter.initialize(context, this);
    }

    boolean dispatchMenuItemSelected(MenuItem item) {
        // False when no callback is set or the callback does not handle the item.
        return callback != null && callback.onMenuItemSelected(item);
    }

    void onItemsChanged(boolean structureChanged) {
        // Suppressed changes are only flagged, and presenters hear nothing until the flag is acted
        // on.
        if (preventDispatchingItemsChanged) {
            itemsChangedWhileDispatchPrevented = true;
            return;
        }
        for (MenuPresenter presenter : presenters) {
            presenter.onMenuModeChange(structureChanged);
        }
    }

    /** The presenters keep no state, so there is nothing to save. */
    void savePresenterStates(Bundle outState) {
    }

    void restorePresenterStates(Bundle state) {
    }

    ArrayList<MenuItemImpl> getVisibleItems() {
        // A new list on each call, in menu order; changing it does not change the menu.
        ArrayList<MenuItemImpl> visible = new ArrayList<MenuItemImpl>();
        for (MenuItemImpl item : items) {
            if (item.isVisible()) {
                visible.add(item);
            }
        }
        return visible;
    }

    /**
     * Asks each presenter to take action items; every visible item none of them takes stays in
     * nonActionItems.
     */
    void flagActionItems() {
        for (MenuPresenter presenter : presenters) {
            presenter.flagActionItems();
        }
        // Rebuilt after every presenter has run, as a fresh list of all visible items.
        nonActionItems = getVisibleItems();
    }

    boolean expandItemActionView(MenuItemImpl item) {
        for (MenuPresenter presenter : presenters) {
            // The first presenter that expands the item wins, and later presenters are not asked.
            if (presenter.expandItemActionView(item)) {
                item.setActionViewExpanded(true);
                expandedItem = item;
                return true;
            }
        }
        return false;
    }

    boolean collapseItemActionView(MenuItemImpl item) {
        for (MenuPresenter presenter : presenters) {
            // The first presenter that collapses it wins; if none does, the item stays expanded
            // and tracked.
            if (presenter.collapseItemActionView(item)) {
                item.setActionViewExpanded(false);
                expandedItem = null;
                return true;
            }
        }
        return false;
    }

    /**
     * Invokes the item. An item with a submenu offers it to the presenters; any other item closes
     * the menu unless flags hold FLAG_PERFORM_NO_CLOSE.
     */
    boolean performItemAction(MenuItem item, int flags) {
        // A null item passes the cast and returns false; this is how an unknown id ends in
        // performIdentifierAction.
        MenuItemImpl itemImpl = (MenuItemImpl) item;
        if (itemImpl == null || !itemImpl.isEnabled()) {
            return false;
        }
        boolean invoked = itemImpl.invoke();
        if (itemImpl.hasSubMenu()) {
            boolean shown = false;
            for (MenuPresenter presenter : presenters) {
                // |= does not short-circuit, so every presenter is offered the submenu even after
                // one has shown it.
                shown |= presenter.onSubMenuSelected((SubMenuBuilder) itemImpl.getSubMenu());
            }
            invoked |= shown;
            // The menu closes only when neither invoke nor any presenter handled the submenu item.
            if (!invoked) {
                close(true);
            }
        } else if ((flags & FLAG_PERFORM_NO_CLOSE) == 0) {
            close(true);
        }
        return invoked;
    }

    void close(boolean allMenusAreClosing) {
        for (MenuPresenter presenter : presenters) {
            // allMenusAreClosing is passed through to each presenter unchanged.
            presenter.onCloseMenu(this, allMenusAreClosing);
        }
    }

    @Override
    public void close() {
        close(true);
    }

    private MenuItemImpl addInternal(int group, int id, int order, CharSequence title) {
        MenuItemImpl item = new MenuItemImpl(this, group, id, order, title);
        int index = items.size();
        // Scans back from the end past items with a greater order. For example, with orders [0, 2,
        // 5], adding 2 stops at index 2, giving [0, 2, new 2, 5].
        while (index > 0 && items.get(index - 1).getOrder() > order) {
            index--;
        }
        items.add(index, item);
        // Every add is a structural change for the presenters.
        onItemsChanged(true);
        return item;
    }

    @Override
    public MenuItem add(CharSequence title) {
        // Group, id and order all 0, so the item goes after the existing order-0 items and before
        // any higher ones.
        return addInternal(0, 0, 0, title);
    }

    @Override
    public MenuItem add(int titleRes) {
        // The resource string is read now, and a missing resource throws.
        return addInternal(0, 0, 0, context.getString(titleRes));
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        return addInternal(groupId, itemId, order, title);
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, int titleRes) {
        return addInternal(groupId, itemId, order, context.getString(titleRes));
    }

    @Override
    public SubMenu addSubMenu(CharSequence title) {
        return addSubMenu(0, 0, 0, title);
    }

    @Override
    public SubMenu addSubMenu(int titleRes) {
        return addSubMenu(0, 0, 0, context.getString(titleRes));
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        MenuItemImpl item = addInternal(groupId, itemId, order, title);
        // The item is inserted and the presenters are notified before the submenu is attached.
        SubMenuBuilder subMenu = new SubMenuBuilder(context, item);
        item.setSubMenu(subMenu);
        return subMenu;
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
        return addSubMenu(groupId, itemId, order, context.getString(titleRes));
    }

    /** Intent options are not offered here: no item is added. */
    @Override
    public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics,
            Intent intent, int flags, MenuItem[] outSpecificItems) {
        // Returns 0, meaning no items were added.
        return 0;
    }

    @Override
    public void removeItem(int id) {
        // Only the first item with the id is removed. When no item matches, presenters are not
        // notified.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemId() == id) {
                items.remove(i);
                onItemsChanged(true);
                return;
            }
        }
    }

    @Override
    public void removeGroup(int groupId) {
        // Runs backwards so a removal does not shift the indexes still to be checked. Presenters
        // are notified even when nothing matched.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getGroupId() == groupId) {
                items.remove(i);
            }
        }
        onItemsChanged(true);
    }

    @Override
    public void clear() {
        // The expanded view is collapsed before its item is dropped. expandedItem stays set if no
        // presenter collapses it.
        if (expandedItem != null) {
            collapseItemActionView(expandedItem);
        }
        items.clear();
        onItemsChanged(true);
    }

    @Override
    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
        // Each group setter changes only this menu's top-level items, not items in submenus.
        for (MenuItemImpl item : items) {
            if (item.getGroupId() == group) {
                item.setCheckable(checkable);
            }
        }
    }

    @Override
    public void setGroupVisible(int group, boolean visible) {
        for (MenuItemImpl item : items) {
            if (item.getGroupId() == group) {
                item.setVisible(visible);
            }
        }
    }

    @Override
    public void setGroupEnabled(int group, boolean enabled) {
        for (MenuItemImpl item : items) {
            if (item.getGroupId() == group) {
                item.setEnabled(enabled);
            }
        }
    }

    @Override
    public boolean hasVisibleItems() {
        for (MenuItemImpl item : items) {
            if (item.isVisible()) {
                return true;
            }
        }
        return false;
    }

    /** Searches the submenus too. */
    @Override
    public MenuItem findItem(int id) {
        // Each item is checked before its own submenu, and the first match in menu order is
        // returned.
        for (MenuItemImpl item : items) {
            if (item.getItemId() == id) {
                return item;
            }
            if (item.hasSubMenu()) {
                MenuItem found = item.getSubMenu().findItem(id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public MenuItem getItem(int index) {
        // Indexes follow the sorted order; an index out of range throws.
        return items.get(index);
    }

    /** The enabled item whose shortcut (alphabetic in qwerty mode, else numeric) is the key's. */
    private MenuItemImpl findItemWithShortcut(KeyEvent event) {
        // The key is lowercased before the comparison. Keys with no character give 0, and items
        // with a zero shortcut are skipped, so such keys never match.
        char key = Character.toLowerCase((char) event.getUnicodeChar());
        for (MenuItemImpl item : items) {
            char shortcut = qwertyMode ? item.getAlphabeticShortcut() : item.getNumericShortcut();
            // The first enabled match in menu order wins.
            if (shortcut != 0 && shortcut == key && item.isEnabled()) {
                return item;
            }
        }
        return null;
    }

    @Override
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        MenuItemImpl item = findItemWithShortcut(event);
        // Shortcuts run through the same invocation and close rules as a tap.
        return item != null && performItemAction(item, flags);
    }

    @Override
    public boolean isShortcutKey(int keyCode, KeyEvent event) {
        return findItemWithShortcut(event) != null;
    }

    @Override
    public boolean performIdentifierAction(int id, int flags) {
        // An unknown id gives null, which performItemAction turns into false.
        return performItemAction(findItem(id), flags);
    }

    @Override
    public void setQwertyMode(boolean isQwerty) {
        this.qwertyMode = isQwerty;
    }
}
