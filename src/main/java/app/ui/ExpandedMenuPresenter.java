/*
 * Presents a menu's non-action items through a list adapter for an expanded menu view, hiding
 * whichever item is currently expanded. The adapter reads the menu in its constructor, so
 * initialize must have supplied a menu before an adapter is created; each later initialize or mode
 * change re-syncs an existing adapter. Item clicks are mapped back through the adapter to menu
 * items, and a submenu with visible items opens in a dialog and is reported to the callback.
 */
package app.ui;

import android.content.Context;
import android.support.v7.internal.view.menu.ExpandedMenuView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public final class ExpandedMenuPresenter implements MenuPresenter, AdapterView.OnItemClickListener {

    public MenuAdapter adapter;

    public MenuPresenter.Callback callback;

    /**
     * Layout inflated for each list row; its root view must implement ItemCallback.SelectionState,
     * since getView casts to it.
     */
    int itemLayoutId;

    private Context context;

    public ExpandedMenuView menuView;

    public LayoutInflater inflater;

    MenuBuilder menu;

    /**
     * Zero means no theme, and initialize then does not wrap the context.
     */
    private int themeResId;

    public final class MenuAdapter extends BaseAdapter {

        private ExpandedMenuPresenter parent;

        /**
         * Index of the expanded item in nonActionItems, or -1 when none is expanded; the adapter
         * hides that item.
         */
        private int expandedIndex = -1;

        @Override
        public final Object getItem(final int n) {
            return this.itemAt(n);
        }

        public MenuAdapter() {
            super();
            this.parent = ExpandedMenuPresenter.this;
            // Reads parent.menu at once, so a null menu here throws.
            this.updateExpandedIndex();
        }

        @Override
        public final int getCount() {
            final MenuBuilder menuBuilder = this.parent.menu;
            // flagActionItems runs before every read of nonActionItems in this adapter.
            menuBuilder.flagActionItems();
            final int n = menuBuilder.nonActionItems.size() - 0;
            // The expanded item is left out of the count: four non-action items with one expanded
            // show three rows.
            if (this.expandedIndex < 0) {
                return n;
            }
            return n - 1;
        }

        public final MenuItemImpl itemAt(final int n) {
            final MenuBuilder menuBuilder = this.parent.menu;
            menuBuilder.flagActionItems();
            final ArrayList<MenuItemImpl> list = menuBuilder.nonActionItems;
            int index = n + 0;
            // Positions at or after the hidden item shift up by one: with A, B, C, D and B
            // expanded at index 1, position 0 gives A, 1 gives C and 2 gives D.
            if (this.expandedIndex >= 0 && index >= this.expandedIndex) {
                ++index;
            }
            return list.get(index);
        }

        @Override
        public final long getItemId(final int n) {
            // The id is the row position, not a stable item id.
            return n;
        }

        @Override
        public final View getView(final int n, final View view, final ViewGroup viewGroup) {
            View inflate = view;
            if (view == null) {
                // A recycled row is reused as is; only a missing one is inflated.
                inflate = this.parent.inflater.inflate(this.parent.itemLayoutId, viewGroup, false);
            }
            ((ItemCallback.SelectionState) inflate).setItem(this.itemAt(n));
            return inflate;
        }

        private void updateExpandedIndex() {
            final MenuItemImpl expandedItem = this.parent.menu.expandedItem;
            if (expandedItem != null) {
                final MenuBuilder menuBuilder = this.parent.menu;
                menuBuilder.flagActionItems();
                final ArrayList<MenuItemImpl> visibleItems = menuBuilder.nonActionItems;
                for (int size = visibleItems.size(), i = 0; i < size; ++i) {
                    // Matches by identity, not equals; if the expanded item is not among the
                    // non-action items the index stays -1.
                    if (visibleItems.get(i) == expandedItem) {
                        this.expandedIndex = i;
                        return;
                    }
                }
            }
            this.expandedIndex = -1;
        }

        @Override
        public final void notifyDataSetChanged() {
            // The index is recomputed before observers are notified, so they read the updated
            // count and mapping.
            this.updateExpandedIndex();
            super.notifyDataSetChanged();
        }
    }

    public ExpandedMenuPresenter(final int itemLayoutId, final int themeResId) {
        super();
        this.itemLayoutId = itemLayoutId;
        this.themeResId = themeResId;
    }

    @Override
    public final void initialize(final Context context, final MenuBuilder menu) {
        // With a theme, a themed context wrapper is built and the inflater is recreated from it on
        // every call.
        if (this.themeResId != 0) {
            this.context = (Context) new ContextThemeWrapper(context, this.themeResId);
            this.inflater = LayoutInflater.from(this.context);
        } else if (this.context != null) {
            this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(this.context);
            }
        }
        this.menu = menu;
        // An existing adapter is refreshed so its rows reflect the new menu.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onMenuModeChange(final boolean b) {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean onSubMenuSelected(final SubMenuBuilder subMenuBuilder) {
        // A submenu with no visible items is not handled, and false tells the caller so.
        if (!subMenuBuilder.hasVisibleItems()) {
            return false;
        }
        new MenuDialogHelper(subMenuBuilder).show();
        if (this.callback != null) {
            this.callback.onSubMenuSelected(subMenuBuilder);
        }
        return true;
    }

    @Override
    public final void onCloseMenu(final MenuBuilder menuBuilder, final boolean b) {
        if (this.callback != null) {
            this.callback.onCloseMenu(menuBuilder, b);
        }
    }

    @Override
    public final boolean flagActionItems() {
        // This presenter never claims action items.
        return false;
    }

    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        // The click position goes through itemAt, so the hidden expanded item is skipped.
        this.menu.performItemAction(this.adapter.itemAt(n), 0);
    }

    @Override
    public final boolean expandItemActionView(final MenuItemImpl menuItemImpl) {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(final MenuItemImpl menuItemImpl) {
        return false;
    }
}
