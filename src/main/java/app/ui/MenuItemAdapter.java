package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/** Reusable {@link MenuPresenter} that displays menu items in a list. */
public abstract class MenuItemAdapter implements MenuPresenter {

  public Context context;
  private LayoutInflater inflater;
  public MenuBuilder menu;
  private int layoutId;
  public ItemCallback menuView;
  
  public Context appContext;

  private LayoutInflater appInflater;
  private int itemLayoutId;
  public MenuPresenter.Callback callback;
public int extra = 0;

  /**
   * Menu and item views are inflated from this constructor's context, not the one later passed to
   * initialize.
   */
  public MenuItemAdapter(Context context, int menuLayoutId, int itemLayoutId) {
	appContext = context;
	appInflater = LayoutInflater.from(context); 
    this.layoutId = menuLayoutId;
    this.itemLayoutId = itemLayoutId;
  }

  @Override
  public void initialize(Context context, MenuBuilder menu) {
    this.context = context;
    this.inflater = LayoutInflater.from(this.context);
    this.menu = menu;
  }

  /** Returns the menu view, inflating it on first use. */
  public ItemCallback getMenuView(ViewGroup parent) {
    if (menuView == null) {
      // layoutId must inflate to a view that is both an ItemCallback and a ViewGroup, because
      // updateChildren casts it.
      menuView = (ItemCallback) appInflater.inflate(layoutId, parent, false);
      menuView.onSelect(menu);
      onMenuModeChange(true);
    }

    return menuView;
  }

  /** {@inheritDoc} */
  @Override
  public void onMenuModeChange(boolean cleared) {
    ViewGroup menuView = (ViewGroup) this.menuView;
    // Until getMenuView first inflates the view, there is nothing to update.
    if (menuView == null) {
      return;
    }

    // childIndex is the next view slot. Skipped items use no slot, so views stay packed in item
    // order; with a null menu, every child is removed below.
    int childIndex = 0;
    if (menu != null) {
      // Flag menu items.
      menu.flagActionItems();

      // Update each view.
      ArrayList<MenuItemImpl> items = menu.getVisibleItems();
      int itemCount = items.size();
      for (int i = 0; i < itemCount; i++) {
        // Include item in menu?
        MenuItemImpl item = items.get(i);
        if (!shouldIncludeItem(item)) {
          continue;
        }

        // Get view for item.
        View child = menuView.getChildAt(childIndex);
        MenuItemImpl currentItem = child instanceof ItemCallback.SelectionState ?
            ((ItemCallback.SelectionState)child).getItem() : null;
        View view = getItemView(item, child, menuView);  

        // If current item is new, remove pressed state.
        if (item != currentItem) {
          // Clear press state.
          view.setPressed(false);
        }

        // Inject item into view at correct position.
        if (view != child) {
          // A reused view may still belong to another parent, and a View cannot be added while it
          // has one.
          ViewGroup parent = (ViewGroup)view.getParent();
          if (parent != null) {
            parent.removeView(view);
          }
          ((ViewGroup) this.menuView).addView(view, childIndex);
        }

        childIndex++;
      }
    }

    // Remove any extra views.
    while (childIndex < menuView.getChildCount()) {
      // true means the view was removed and the next one has shifted into childIndex, so the index
      // stays put; the default always removes.
      boolean retry = removeItemView(menuView, childIndex);
      if (!retry) {
        childIndex++;
      }
    }
  }
  
  public boolean removeItemView(ViewGroup parent, int index) {
    parent.removeViewAt(index);
    return true;
  }

  public View getItemView(MenuItemImpl item, View convertView, ViewGroup parent) {
    // Reuses convertView only if it implements SelectionState; itemLayoutId must inflate to one,
    // or the cast fails.
    ItemCallback.SelectionState itemView = convertView instanceof ItemCallback.SelectionState ?
        (ItemCallback.SelectionState) convertView
        : (ItemCallback.SelectionState) appInflater.inflate(itemLayoutId, parent, false);
    bindItemView(item, itemView);
    return (View) itemView;
  }

  /** Binds an item to a view. */
  public abstract void bindItemView(MenuItemImpl item, ItemCallback.SelectionState itemView);

  /** Returns whether an item should be included in the menu view. */
  public boolean shouldIncludeItem(MenuItemImpl item) {
    return true;
  }

  @Override
  public void onCloseMenu(MenuBuilder view, boolean allMenusAreClosing) {
    if (callback != null) {
      callback.onCloseMenu(view, allMenusAreClosing);
    }
  }

  @Override
  public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
    // Without a callback, sub-menu selection is reported as not handled.
    if (callback != null) {
      return callback.onSubMenuSelected(subMenu);
    }
    return false;
  }

  @Override
  public boolean flagActionItems() {
    return false;
  }

  @Override
  public final boolean expandItemActionView(MenuItemImpl item) {
    return false;
  }

  @Override
  public final boolean collapseItemActionView(MenuItemImpl item) {
    return false;
  }

}
