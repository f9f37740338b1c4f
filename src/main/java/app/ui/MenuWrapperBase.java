/*
 * Caches one wrapper per Android MenuItem and one per SubMenu, so repeated lookups return the same
 * wrapper object. Both maps are created lazily on the first non-null lookup, and the wrapper class
 * is chosen from the running SDK level.
 */
package app.ui;

import android.os.Build;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.HashMap;

abstract class MenuWrapperBase<T> extends GraphWrapper<T> {
    HashMap<MenuItem, ExpandableMenuItem> menuItemWrappers;
    HashMap<SubMenu, SubMenu> subMenuWrappers;

    MenuWrapperBase(T resource) {
        super(resource);
    }

    final ExpandableMenuItem getMenuItemWrapper(MenuItem item) {
        if (item != null) {
            if (this.menuItemWrappers == null) {
                this.menuItemWrappers = new HashMap();
            }

            ExpandableMenuItem wrapper = this.menuItemWrappers.get(item);
            if (wrapper == null) {
                // API 16 and above get MenuItemWrapperApi16 and API 14 and 15 get Selector.
                // Anything older throws UnsupportedOperationException before a wrapper is stored.
                if (Build.VERSION.SDK_INT >= 16) {
                    wrapper = new MenuItemWrapperApi16(item);
                } else if (Build.VERSION.SDK_INT >= 14) {
                    wrapper = new Selector(item);
                } else {
                    throw new UnsupportedOperationException();
                }

                // The wrapper is stored under the original item, so a later call with an equal
                // item returns this instance instead of building another.
                this.menuItemWrappers.put(item, wrapper);
            }

            return wrapper;
        } else {
            return null;
        }
    }

    final SubMenu getSubMenuWrapper(SubMenu subMenu) {
        if (subMenu != null) {
            if (this.subMenuWrappers == null) {
                this.subMenuWrappers = new HashMap();
            }

            SubMenu wrapper = this.subMenuWrappers.get(subMenu);
            if (wrapper == null) {
                // Sub menus need API 14 or above, and unlike menu items they have no separate API
                // 16 path.
                if (Build.VERSION.SDK_INT < 14) {
                    throw new UnsupportedOperationException();
                }

                wrapper = new SubMenuWrapper(subMenu);
                this.subMenuWrappers.put(subMenu, wrapper);
            }

            return wrapper;
        } else {
            return null;
        }
    }
}
