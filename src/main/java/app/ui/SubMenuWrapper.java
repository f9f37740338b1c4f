/*
 * Wraps a SubMenu behind the SubMenuView interface. Each call is forwarded to the wrapped object
 * cast to SubMenu. Setters return the wrapper, not the SubMenu itself, so chained calls stay on
 * the wrapper. getItem also returns a wrapped item.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class SubMenuWrapper extends MenuItemWrapper
        implements SubMenuView {
    public SubMenuWrapper(SubMenu subMenu) {
        // The SubMenu goes to MenuItemWrapper, and every method below reads it back from wrapped
        // with a cast to SubMenu.
        super(subMenu);
    }

    @Override
    public final SubMenu setHeaderTitle(int titleRes) {
        ((SubMenu) this.wrapped).setHeaderTitle(titleRes);
        // Returning this, not the delegate's return value, keeps a chain such as
        // setHeaderTitle(...).setHeaderIcon(...) on the wrapper.
        return this;
    }

    @Override
    public final SubMenu setHeaderTitle(CharSequence title) {
        ((SubMenu) this.wrapped).setHeaderTitle(title);
        return this;
    }

    @Override
    public final SubMenu setHeaderIcon(int iconRes) {
        ((SubMenu) this.wrapped).setHeaderIcon(iconRes);
        return this;
    }

    @Override
    public final SubMenu setHeaderIcon(Drawable icon) {
        ((SubMenu) this.wrapped).setHeaderIcon(icon);
        return this;
    }

    @Override
    public final SubMenu setHeaderView(View view) {
        ((SubMenu) this.wrapped).setHeaderView(view);
        return this;
    }

    /**
     * The one forwarding method with no return value, so there is nothing to chain.
     */
    @Override
    public final void clearHeader() {
        ((SubMenu) this.wrapped).clearHeader();
    }

    /**
     * Both setIcon overloads are declared as returning SubMenu, so they fit the submenu's chaining
     * and still hand back the wrapper.
     */
    @Override
    public final SubMenu setIcon(int iconRes) {
        ((SubMenu) this.wrapped).setIcon(iconRes);
        return this;
    }

    @Override
    public final SubMenu setIcon(Drawable icon) {
        ((SubMenu) this.wrapped).setIcon(icon);
        return this;
    }

    @Override
    public final MenuItem getItem() {
        // The item is wrapped by getMenuItemWrapper, so callers never receive the raw MenuItem.
        return getMenuItemWrapper(((SubMenu) this.wrapped).getItem());
    }
}
