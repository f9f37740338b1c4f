/*
 * Routes menu item operations to the right implementation. Items that are ExpandableMenuItem get
 * the call directly. Any other item goes to the static impl, picked once from
 * Build.VERSION.SDK_INT when the class loads. That impl ignores or reports false for everything
 * below API 11, uses MenuItemCompat for action views and show-as-action from API 11, and adds real
 * expand support through MenuItemHelper2 from API 14. All public methods are static and share that
 * single impl.
 */
package app.ui;

import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

/**
 * Helper for accessing menu items.
 */
public class MenuItemHelper {
    /**
     * Each method takes the target item as a parameter, so the implementations keep no state and
     * one shared instance serves every caller.
     */
    interface MenuItemImpl {
        /** Helper proxy interface for ActionBar/ActionMode/Menu item expanding. */
        boolean expandActionView3(MenuItem item);
        MenuItem setActionView3(MenuItem item, final View view);
        MenuItem setActionViewRes(MenuItem item, int resourceId);
        boolean isActionViewExpanded3(MenuItem item);
        View getActionView3(MenuItem item);

        /** Helper proxy interface for setting ActionBar/ActionMode/Menu item visibility. */
        void setShowAsAction3(MenuItem item, int actionEnum);
    }

    /**
     * Fallback for SDK levels below 11. Setters do nothing and hand the same item back,
     * getActionView3 returns null, and both expand queries return false.
     */
    static class MenuItemBaseImpl implements MenuItemImpl {

        @Override
        public void setShowAsAction3(MenuItem item, int actionEnum) {
        }


        @Override
        public MenuItem setActionView3(MenuItem item, View view) {
            return item;
        }

        @Override
        public MenuItem setActionViewRes(MenuItem item, int resId) {
            return item;
        }

        @Override
        public View getActionView3(MenuItem item) {
            return null;
        }

        @Override
        public boolean expandActionView3(MenuItem item) {
            return false;
        }

        @Override
        public boolean isActionViewExpanded3(MenuItem item) {
            return false;
        }

    }

    /**
     * API 11 to 13: show-as-action and action views go through MenuItemCompat, but expanding
     * still reports false.
     */
    static class MenuItemApi11Impl implements MenuItemImpl {


        @Override
        public void setShowAsAction3(MenuItem item, int actionEnum) {
            MenuItemCompat.setShowAsAction(item, actionEnum);
        }


        @Override
        public MenuItem setActionView3(MenuItem item, View view) {
            return MenuItemCompat.setActionView(item, view);
        }

        @Override
        public MenuItem setActionViewRes(MenuItem item, int resId) {
            return MenuItemCompat.setActionViewResource(item, resId);
        }

        @Override
        public View getActionView3(MenuItem item) {
            return MenuItemCompat.getActionView(item);
        }

        @Override
        public boolean expandActionView3(MenuItem item) {
            return false;
        }

        @Override
        public boolean isActionViewExpanded3(MenuItem item) {
            return false;
        }

    }

    /**
     * Inherits the API 11 action view and show-as-action handling and replaces only the two expand
     * methods with MenuItemHelper2 calls.
     */
    static class MenuItemApi14Impl extends MenuItemApi11Impl {

        @Override
        public boolean expandActionView3(MenuItem item) {
            return MenuItemHelper2.expand(item);
        }

        @Override
        public boolean isActionViewExpanded3(MenuItem item) {
            return MenuItemHelper2.isExpanded(item);
        }
    }

    /**
     * Set in the static block below and read by every public helper for items that are not
     * ExpandableMenuItem.
     */
    static MenuItemImpl impl;

    static {
        // Checks run from the highest level down, so a device at API 14 or above always gets the
        // most capable implementation.
        if (Build.VERSION.SDK_INT >= 14) {
            impl = new MenuItemApi14Impl();
        } else if (Build.VERSION.SDK_INT >= 11) {
            impl = new MenuItemApi11Impl();
        } else {
            impl = new MenuItemBaseImpl();
        }
    }


    /**
     * Here and in the helpers below, ExpandableMenuItem is tested first, so its own handling wins
     * over the SDK-based impl whatever the device version.
     */
    public static void setShowAsAction2(MenuItem item, int actionEnum) {
        if (item instanceof ExpandableMenuItem) {
            ((ExpandableMenuItem) item).setShowAsAction(actionEnum);
        } else {
            impl.setShowAsAction3(item, actionEnum);
        }
    }

    public static MenuItem setActionView2(MenuItem item, View view) {
        if (item instanceof ExpandableMenuItem) {
            return ((ExpandableMenuItem) item).setActionView(view);
        } else {
            return impl.setActionView3(item, view);
        }
    }

    public static MenuItem setActionViewRes(MenuItem item, int resId) {
        if (item instanceof ExpandableMenuItem) {
            // The resource id goes to the item's int setActionView overload.
            return ((ExpandableMenuItem) item).setActionView(resId);
        } else {
            return impl.setActionViewRes(item, resId);
        }
    }

    public static View getActionView2(MenuItem item) {
        if (item instanceof ExpandableMenuItem) {
            return ((ExpandableMenuItem) item).getActionView();
        } else {
            return impl.getActionView3(item);
        }
    }

    /**
     * Despite its name, this sets an ActionExpandListener. A plain MenuItem cannot take one, so
     * the call is logged and the item is returned unchanged.
     */
    public static MenuItem setActionProvider(MenuItem item, ActionExpandListener provider) {
        if (item instanceof ExpandableMenuItem) {
            return ((ExpandableMenuItem) item).setOnActionExpandListener(provider);
        } else {
            Log.w("MenuItemCompat", "setActionProvider: item does not implement SupportMenuItem; ignoring");
        }
        return item;
    }

    /**
     * Below API 14, or on the base impl, this returns false without expanding anything, unless the
     * item is an ExpandableMenuItem.
     */
    public static boolean expandActionView2(MenuItem item) {
        if (item instanceof ExpandableMenuItem) {
            return ((ExpandableMenuItem) item).expandActionView();
        } else {
            return impl.expandActionView3(item);
        }
    }

    public static boolean isActionViewExpanded2(MenuItem item) {
        if (item instanceof ExpandableMenuItem) {
            return ((ExpandableMenuItem) item).isActionViewExpanded();
        } else {
            return impl.isActionViewExpanded3(item);
        }
    }
}
