/*
 * Shows a menu's items in a modal list popup anchored to a view, and keeps that popup in step with
 * the menu and the anchor. The constructor registers the presenter with the menu. show builds a
 * ListPopupWindow around the inner MenuAdapter, sizes it to the widest measured item capped at
 * maxWidth, and subscribes to the anchor's global layout passes. Each later layout pass either
 * re-shows the popup or dismisses it, depending on whether the anchor is still shown. When the
 * window is dismissed, onDismiss closes the menu and unregisters the layout listener. A submenu
 * opens as a new presenter with the same anchor and callback.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.appcompat.R;
import android.support.v7.internal.view.menu.ListMenuItemView;
import android.support.v7.internal.widget.ListPopupWindow;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;

/**
 * Presents a menu as a popup anchored to another view.
 * 
 */
public class MenuPopupPresenter implements AdapterView.OnItemClickListener, View.OnKeyListener, ViewTreeObserver.OnGlobalLayoutListener, PopupWindow.OnDismissListener, MenuPresenter
{

    private MenuAdapter adapter;

    private View anchorView;

    private Context context;

    /** Whether the popup lists the menu's non-action items instead of its visible items */
    private boolean overflowOnly;

    private LayoutInflater inflater;

    /**
     * When true, every row forces icon space, so rows with and without icons line up;
     * onSubMenuSelected sets it.
     */
    boolean showIcons;

    /**
     * Upper bound in pixels for the popup's content width, fixed once in the constructor.
     */
    private int maxWidth;

    /**
     * Throwaway parent used only to measure item views; it is created on first use and kept.
     */
    private FrameLayout measureParent;

    final static int itemLayout = R.layout.abc_popup_menu_item_layout; // All popup menus use the same item layout

    private MenuBuilder menu;

    public android.support.v7.internal.widget.ListPopupWindow popup;

    /**
     * Non-null only while this presenter is registered for global layout; onDismiss sets it back
     * to null.
     */
    private ViewTreeObserver treeObserver;

    public MenuPresenter.Callback callback;

    public MenuPopupPresenter(Context context, MenuBuilder menu, View anchorView, boolean overflowOnly)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.menu = menu;
        this.overflowOnly = overflowOnly;

        final Resources res = context.getResources();

        // Takes the larger of half the screen width and the dialog width dimension; for example, a
        // 1080 px wide screen gives 540 unless the dimension is larger.
        maxWidth = Math.max(res.getDisplayMetrics().widthPixels / 2, res.getDimensionPixelSize(R.dimen.abc_config_prefDialogWidth));

        this.anchorView = anchorView;

        menu.addMenuPresenter(this);
    }

    /**
     * Each call creates a fresh popup and adapter. It returns false, and shows nothing, when there
     * is no anchor.
     */
    public final boolean show()
    {
        popup = new ListPopupWindow(context, null, R.attr.popupMenuStyle);
        popup.popupWindow.setOnDismissListener(this);
        popup.itemClickListener = this;
        adapter = new MenuAdapter(menu);
        popup.setAdapter(adapter);
        // Modal popup that takes focus
        popup.modal = true;

        popup.popupWindow.setFocusable(true);

        final View anchorView = this.anchorView;

        if (anchorView != null)
        {
            // Only adds the layout listener when none is registered, so repeated show calls do not
            // register it twice.
            final boolean addGlobalListener = treeObserver == null;
            treeObserver = anchorView.getViewTreeObserver(); // Refresh to latest

            if (addGlobalListener) treeObserver.addOnGlobalLayoutListener(this);

            popup.anchorView = anchorView;

            // As wide as the widest item, but no wider than maxWidth
            popup.setContentWidth(Math.min(measureContentWidth(adapter), maxWidth));

            // The popup never needs the soft keyboard, so the window keeps the input method out of
            // its way.
            popup.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
            popup.show();
            // Lets a Menu key release on the list close the popup; see onKey.
            popup.dropDownList.setOnKeyListener(this);
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Does nothing unless the popup is showing. It detaches the content view, drops the list
     * reference and cancels any pending resize runnable on the popup's handler.
     */
    private void dismissPopup()
    {
        if (this.popup != null && this.popup.popupWindow.isShowing())
        {
            final ListPopupWindow popup = this.popup;
            popup.popupWindow.dismiss();
            popup.popupWindow.setContentView(null);
            popup.dropDownList = null;
            popup.handler.removeCallbacks(popup.resizePopupRunnable);
        }
    }

    @Override
    public void onDismiss()
    {
        // Clearing popup first makes onGlobalLayout's null check ignore any later layout passes.
        popup = null;
        menu.close();
        if (treeObserver != null)
        {
            // A dead ViewTreeObserver throws when used, so a fresh one is fetched from the anchor
            // before removing the listener.
            if (!treeObserver.isAlive()) treeObserver = anchorView.getViewTreeObserver();
            treeObserver.removeGlobalOnLayoutListener(this);
            treeObserver = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        MenuAdapter adapter = this.adapter;
        // The clicked position is mapped through the adapter, which skips the hidden item, before
        // the action runs with no flags.
        adapter.menu.performItemAction(adapter.getMenuItem(position), 0);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event)
    {
        // Only the release of the Menu key closes the popup; every other key returns false so the
        // list handles it as usual.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_MENU)
        {
            dismissPopup();
            return true;
        }

        return false;
    }

    /**
     * Measures each row without constraints and returns the widest width, or 0 for an empty
     * adapter.
     */
    private int measureContentWidth(MenuAdapter adapter)
    {
        int width = 0;
        View itemView = null;
        int itemType = 0;
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int count = adapter.getCount();
        for (int i = 0; i < count; i++)
        {
            final int positionType = adapter.getItemViewType(i);
            // A convertView may only be reused for rows of the same view type, so a change of type
            // discards it.
            if (positionType != itemType)
            {
                itemType = positionType;
                itemView = null;
            }

            if (measureParent == null) measureParent = new FrameLayout(context);

            itemView = adapter.getView(i, itemView, measureParent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);

            width = Math.max(width, itemView.getMeasuredWidth());
        }

        return width;
    }

    @Override
    public void onGlobalLayout()
    {
        // Reacts only while the popup is showing. A missing or hidden anchor dismisses it;
        // otherwise show repositions it after the layout change.
        if (popup != null && popup.popupWindow.isShowing())
        {
            final View anchor = anchorView;
            if (anchor == null || !anchor.isShown())
                dismissPopup();
            else if (popup != null && popup.popupWindow.isShowing())
                popup.show();
        }
    }

    @Override
    public final void initialize(Context context, MenuBuilder menu)
    {
        // Doesn't need to do anything, since this takes a context in its ctor
    }

    @Override
    public final void onMenuModeChange(boolean menuClosing)
    {
        // The adapter is null until the first show, so a mode change before then does nothing.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuBuilder subMenu)
    {
        // A submenu with no visible items is refused and returns false.
        if (subMenu.hasVisibleItems())
        {
            final MenuPopupPresenter subPopup = new MenuPopupPresenter(context, subMenu, anchorView, false);
            subPopup.callback = callback;

            boolean preserveIconSpacing = false;

            final int count = subMenu.size();
            for (int i = 0; i < count; i++)
            {
                MenuItem item = subMenu.getItem(i);
                // One visible item with an icon is enough to turn on icon spacing for the whole
                // submenu; for example, icons on 1 of 4 items still pad all 4 rows.
                if (item.isVisible() && item.getIcon() != null)
                {
                    preserveIconSpacing = true;
                    break;
                }
            }
            subPopup.showIcons=preserveIconSpacing;

            // The callback hears about the submenu only when its popup actually opened, which
            // requires an anchor.
            if (subPopup.show())
            {
                if (callback != null) callback.onSubMenuSelected(subMenu);
                return true;
            }

            return false;
        }

        return false;
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing)
    {
        // Close events for any other menu are ignored.
        if (menu != this.menu) return;

        dismissPopup();

        if (callback != null) callback.onCloseMenu(menu, allMenusAreClosing);
    }

    @Override
    public final boolean flagActionItems()
    {
        // This presenter marks no items as action items and does not expand or collapse action
        // views.
        return false;
    }

    @Override
    public final boolean expandItemActionView(MenuItemImpl item)
    {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(MenuItemImpl item)
    {
        return false;
    }

    /**
     * Lists either the menu's non-action items or its visible items, leaving out the menu's
     * expanded item when that item is found.
     */
    final class MenuAdapter extends BaseAdapter
    {

        private MenuPopupPresenter outer;

        /**
         * Index of the expanded item within the outer menu's non-action items, or -1 when there is
         * none.
         */
        private int hiddenIndex;

        private MenuBuilder menu;

        @Override
        public final Object getItem(int position)
        {
            return getMenuItem(position);
        }

        public MenuAdapter(MenuBuilder menu)
        {
            this.outer = MenuPopupPresenter.this;
            hiddenIndex = -1;
            
            this.menu = menu;

            updateHiddenIndex();
        }

        @Override
        public final int getCount()
        {
            final ArrayList<MenuItemImpl> items;
            // In overflow mode, flagActionItems is run before nonActionItems is read, so the list
            // is split up to date; otherwise all visible items are used.
            if (this.outer.overflowOnly)
            {
                final MenuBuilder menu = this.menu;
                menu.flagActionItems();
                items = menu.nonActionItems;
            }
            else
                items = this.menu.getVisibleItems();

            // If there's no hidden item, show everything
            return this.hiddenIndex < 0 ? items.size() : items.size() - 1;
        }

        /**
         * Returns the menu item for this adapter at the given position
         * 
         * @param position The position of the item in the adapter
         * @return the menu item at that position
         */
        public final MenuItemImpl getMenuItem(int position)
        {
            final ArrayList<MenuItemImpl> items;
            if (this.outer.overflowOnly)
            {
                final MenuBuilder menu = this.menu;
                menu.flagActionItems();
                items = menu.nonActionItems;
            }
            else
                items = this.menu.getVisibleItems();

            // Skips over the hidden slot; with hiddenIndex 2, positions 0 and 1 map to items 0 and
            // 1, while positions 2 and 3 map to items 3 and 4.
            if (this.hiddenIndex >= 0 && position >= this.hiddenIndex) position++;

            return items.get(position);
        }

        @Override
        public final long getItemId(int position)
        {
            // The position serves as the item id
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent)
        {
            // A recycled view is reused as is; only a null convertView triggers inflation.
            if (convertView == null)
                convertView = this.outer.inflater.inflate(MenuPopupPresenter.itemLayout, parent, false);

            // The item layout's root view must implement ItemCallback.SelectionState.
            ItemCallback.SelectionState itemView = (ItemCallback.SelectionState) convertView;
            // The cast relies on the shared item layout's root being a ListMenuItemView.
            if (this.outer.showIcons) ((ListMenuItemView) convertView).setForceShowIcon(true);

            itemView.setItem(getMenuItem(position));
            return convertView;
        }

        private void updateHiddenIndex()
        {
            // Searches the outer menu's non-action items for the expanded item by identity; if
            // there is no expanded item, or it is not found, the index falls through to -1.
            final MenuItemImpl hiddenItem = this.outer.menu.expandedItem;
            if (hiddenItem != null)
            {
                final MenuBuilder outerMenu = this.outer.menu;
                outerMenu.flagActionItems();
                final ArrayList<MenuItemImpl> items = outerMenu.nonActionItems;
                int len = items.size();

                for (int i = 0; i < len; i++)
                {
                    final MenuItemImpl item = items.get(i);
                    if (item == hiddenItem)
                    {
                        hiddenIndex = i;
                        return;
                    }
                }
            }

            hiddenIndex = -1;
        }

        @Override
        public final void notifyDataSetChanged()
        {
            // The hidden index is recomputed before listeners are notified, so getCount and
            // getMenuItem already see the new value.
            updateHiddenIndex();
            super.notifyDataSetChanged();
        }
    }

}
