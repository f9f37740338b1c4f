/*
 * Adapts a platform Menu to ExtendedMenu by forwarding each call to the wrapped instance held by
 * MenuWrapperBase. Calls that return items or submenus pass the platform result through
 * getMenuItemWrapper or getSubMenuWrapper before returning it. Calls that return primitives or
 * nothing are forwarded unchanged. Factory chooses the item wrapper from the running API level.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

/**
 * Wraps a platform Menu as an ExtendedMenu and forwards each call to it. Items and submenus come
 * back wrapped.
 */
class MenuItemWrapper extends MenuWrapperBase<Menu> implements ExtendedMenu {
    /**
     * The given menu becomes the target of every forwarded call.
     */
    MenuItemWrapper(Menu menu) {
        super(menu);
    }

    static class Factory {
        /**
         * The item wrapped for API 16 and up or for API 14 and 15; older items are returned as
         * they are.
         */
        static MenuItem wrap(MenuItem item) {
            // Checked from the highest level down: API 16 and up gets MenuItemWrapperApi16, API 14
            // and 15 get Selector, and anything below 14 falls through to the unwrapped item.
            // Example: on API 15 the first test fails and the second picks Selector.
            if (Build.VERSION.SDK_INT >= 16) {
                return new MenuItemWrapperApi16(item);
            } else if (Build.VERSION.SDK_INT >= 14) {
                return new Selector(item);
            }
            return item;
        }
    }

    @Override
    public MenuItem add(CharSequence title) {
        // Each add variant wraps the new platform item before returning it, so the caller receives
        // the wrapper rather than the platform item.
        return getMenuItemWrapper(wrapped.add(title));
    }

    @Override
    public MenuItem add(int titleRes) {
        return getMenuItemWrapper(wrapped.add(titleRes));
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        return getMenuItemWrapper(wrapped.add(groupId, itemId, order, title));
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, int titleRes) {
        return getMenuItemWrapper(wrapped.add(groupId, itemId, order, titleRes));
    }

    @Override
    public SubMenu addSubMenu(CharSequence title) {
        // Submenus are wrapped in the same way, through getSubMenuWrapper.
        return getSubMenuWrapper(wrapped.addSubMenu(title));
    }

    @Override
    public SubMenu addSubMenu(int titleRes) {
        return getSubMenuWrapper(wrapped.addSubMenu(titleRes));
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        return getSubMenuWrapper(wrapped.addSubMenu(groupId, itemId, order, title));
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
        return getSubMenuWrapper(wrapped.addSubMenu(groupId, itemId, order, titleRes));
    }

    @Override
    public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics,
            Intent intent, int flags, MenuItem[] outSpecificItems) {
        // A separate array of the same length receives the platform items, so the caller's array
        // is never handed to the platform; a null caller array is passed on as null and nothing is
        // copied back.
        MenuItem[] items = outSpecificItems != null ? new MenuItem[outSpecificItems.length] : null;
        int result = wrapped.addIntentOptions(groupId, itemId, order, caller, specifics, intent, flags, items);
        if (items != null) {
            // Each slot is copied back wrapped, index for index. Example: with a 3-slot array,
            // slots 0 to 2 of outSpecificItems receive the wrappers of items[0] to items[2].
            for (int i = 0; i < items.length; i++) {
                outSpecificItems[i] = getMenuItemWrapper(items[i]);
            }
        }
        // The count is the platform's own, unchanged by the wrapping.
        return result;
    }

    @Override
    public void removeItem(int id) {
        // Removal, group settings and size queries return nothing to wrap and go straight through.
        wrapped.removeItem(id);
    }

    @Override
    public void removeGroup(int groupId) {
        wrapped.removeGroup(groupId);
    }

    @Override
    public void clear() {
        wrapped.clear();
    }

    @Override
    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
        wrapped.setGroupCheckable(group, checkable, exclusive);
    }

    @Override
    public void setGroupVisible(int group, boolean visible) {
        wrapped.setGroupVisible(group, visible);
    }

    @Override
    public void setGroupEnabled(int group, boolean enabled) {
        wrapped.setGroupEnabled(group, enabled);
    }

    @Override
    public boolean hasVisibleItems() {
        return wrapped.hasVisibleItems();
    }

    @Override
    public MenuItem findItem(int id) {
        // Lookups wrap their result the same way add does.
        return getMenuItemWrapper(wrapped.findItem(id));
    }

    @Override
    public int size() {
        return wrapped.size();
    }

    @Override
    public MenuItem getItem(int index) {
        return getMenuItemWrapper(wrapped.getItem(index));
    }

    @Override
    public void close() {
        wrapped.close();
    }

    @Override
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        // Shortcut handling runs entirely on the platform menu, and its answer is returned as is.
        return wrapped.performShortcut(keyCode, event, flags);
    }

    @Override
    public boolean isShortcutKey(int keyCode, KeyEvent event) {
        return wrapped.isShortcutKey(keyCode, event);
    }

    @Override
    public boolean performIdentifierAction(int id, int flags) {
        return wrapped.performIdentifierAction(id, flags);
    }

    @Override
    public void setQwertyMode(boolean isQwerty) {
        wrapped.setQwertyMode(isQwerty);
    }
}
