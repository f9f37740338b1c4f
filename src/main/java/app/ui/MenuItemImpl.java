/*
 * Holds one menu entry's state for a MenuBuilder and sends its click and action-view events back
 * to that menu. The owning menu is fixed at construction. It supplies the context for string,
 * drawable and layout lookups, receives onItemsChanged when visibility or the enabled state is
 * set, and is asked to expand or collapse the action view. A click goes through invoke, which
 * tries the item's own listener, then the menu, then the intent. The expanded flag is never
 * changed by expandActionView or collapseActionView themselves; only setActionViewExpanded writes
 * it.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/**
 * An item of a MenuBuilder. Its action view is expanded and collapsed through the menu's
 * presenters.
 */
public final class MenuItemImpl implements ExpandableMenuItem {
    /**
     * Owning menu: source of the context for resource lookups and target of change, selection and
     * expand requests.
     */
    private final MenuBuilder menu;
    private final int group;
    private final int id;
    private final int order;
    private CharSequence title;
    /**
     * Stays null until set, and getTitleCondensed then falls back to the full title.
     */
    private CharSequence titleCondensed;
    private Drawable icon;
    private Intent intent;
    /**
     * Both shortcuts stay '\0' until a setter runs; both setters that take a letter store it in
     * lower case.
     */
    private char numericShortcut;
    private char alphabeticShortcut;
    private boolean checkable;
    private boolean checked;
    private boolean visible = true;
    private boolean enabled = true;
    private SubMenuBuilder subMenu;
    private MenuItem.OnMenuItemClickListener clickListener;
    private int showAsAction;
    private View actionView;
    private ActionProvider actionProvider;
    private ActionExpandListener supportActionProvider;
    private MenuItem.OnActionExpandListener expandListener;
    /**
     * Written only by setActionViewExpanded; expand and collapse only read it.
     */
    private boolean actionViewExpanded;

    /**
     * Group, id and order are final and stay fixed for the item's lifetime; the title can still
     * change later.
     */
    MenuItemImpl(MenuBuilder menu, int group, int id, int order, CharSequence title) {
        this.menu = menu;
        this.group = group;
        this.id = id;
        this.order = order;
        this.title = title;
    }

    /**
     * The click listener goes first, then the menu's callback, then the intent. Returns whether
     * one of them took the click.
     */
    boolean invoke() {
        // A listener that returns true ends the chain; one that returns false still lets the menu
        // and then the intent run.
        if (clickListener != null && clickListener.onMenuItemClick(this)) {
            return true;
        }
        if (menu.dispatchMenuItemSelected(this)) {
            return true;
        }
        // The intent is started from the menu's context; if no activity matches, the exception is
        // swallowed and the method falls through to false.
        if (intent != null) {
            try {
                menu.context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                // No activity can handle the intent; the click is not taken.
            }
        }
        return false;
    }

    /**
     * The header copies the title as it is now; a later setTitle changes only this item's field,
     * not the submenu header.
     */
    void setSubMenu(SubMenuBuilder subMenu) {
        this.subMenu = subMenu;
        subMenu.setHeaderTitle(title);
    }

    @Override
    public int getItemId() {
        return id;
    }

    @Override
    public int getGroupId() {
        return group;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public MenuItem setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    public MenuItem setTitle(int title) {
        // Resolves the string resource through the menu's context, then stores it as a plain
        // title.
        return setTitle(menu.context.getString(title));
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence title) {
        this.titleCondensed = title;
        return this;
    }

    @Override
    public CharSequence getTitleCondensed() {
        // Example: with title "Settings" and no condensed title set, "Settings" is returned.
        return titleCondensed != null ? titleCondensed : title;
    }

    @Override
    public MenuItem setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    @Override
    public MenuItem setIcon(int iconRes) {
        // Resource id 0 clears the icon to null instead of looking up a drawable.
        return setIcon(iconRes != 0 ? menu.context.getResources().getDrawable(iconRes) : null);
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar) {
        this.numericShortcut = numericChar;
        // Example: setShortcut('1', 'Q') stores '1' and 'q', so the alphabetic shortcut is kept in
        // one case.
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar) {
        this.numericShortcut = numericChar;
        return this;
    }

    @Override
    public char getNumericShortcut() {
        return numericShortcut;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar) {
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public char getAlphabeticShortcut() {
        return alphabeticShortcut;
    }

    @Override
    public MenuItem setCheckable(boolean checkable) {
        this.checkable = checkable;
        return this;
    }

    @Override
    public boolean isCheckable() {
        return checkable;
    }

    @Override
    public MenuItem setChecked(boolean checked) {
        // Only the field changes; unlike visibility and the enabled state, the menu is not told.
        this.checked = checked;
        return this;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public MenuItem setVisible(boolean visible) {
        // Only a real change calls onItemsChanged, so a repeated setVisible(true) does not notify
        // the menu.
        if (this.visible != visible) {
            this.visible = visible;
            menu.onItemsChanged(false);
        }
        return this;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public MenuItem setEnabled(boolean enabled) {
        // Unlike setVisible, this notifies the menu on every call, even when the value is
        // unchanged.
        this.enabled = enabled;
        menu.onItemsChanged(false);
        return this;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean hasSubMenu() {
        return subMenu != null;
    }

    @Override
    public SubMenu getSubMenu() {
        return subMenu;
    }

    @Override
    public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        // No context-menu info is kept, so this always returns null.
        return null;
    }

    @Override
    public void setShowAsAction(int actionEnum) {
        this.showAsAction = actionEnum;
    }

    @Override
    public MenuItem setShowAsActionFlags(int actionEnum) {
        // Delegates so both entry points store the same value; this one also returns the item for
        // chaining.
        setShowAsAction(actionEnum);
        return this;
    }

    @Override
    public MenuItem setActionView(View view) {
        this.actionView = view;
        return this;
    }

    @Override
    public MenuItem setActionView(int resId) {
        // Inflated with no parent and not attached, so the view stays parentless until it is
        // placed somewhere.
        return setActionView(android.view.LayoutInflater.from(menu.context).inflate(resId, null, false));
    }

    @Override
    public View getActionView() {
        return actionView;
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        this.actionProvider = actionProvider;
        return this;
    }

    @Override
    public ActionProvider getActionProvider() {
        return actionProvider;
    }

    @Override
    public ExpandableMenuItem setOnActionExpandListener(ActionExpandListener provider) {
        this.supportActionProvider = provider;
        return this;
    }

    @Override
    public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener listener) {
        this.expandListener = listener;
        return this;
    }

    /**
     * Expands only an item with an action view, when its listener agrees and a presenter takes it.
     */
    @Override
    public boolean expandActionView() {
        // Without an action view there is nothing to expand, and an item already flagged expanded
        // reports false instead of expanding twice.
        if (actionView == null || actionViewExpanded) {
            return false;
        }
        // The listener is asked before the menu and can veto by returning false, in which case the
        // menu is never asked.
        if (expandListener != null && !expandListener.onMenuItemActionExpand(this)) {
            return false;
        }
        // The result is the menu's answer; this method does not set the expanded flag itself.
        return menu.expandItemActionView(this);
    }

    @Override
    public boolean collapseActionView() {
        // Only an item flagged expanded can collapse; otherwise the result is false and the
        // listener is not called.
        if (!actionViewExpanded) {
            return false;
        }
        if (expandListener != null && !expandListener.onMenuItemActionCollapse(this)) {
            return false;
        }
        // As with expanding, the menu's answer is returned and the flag is left to
        // setActionViewExpanded.
        return menu.collapseItemActionView(this);
    }

    void setActionViewExpanded(boolean expanded) {
        this.actionViewExpanded = expanded;
    }

    @Override
    public boolean isActionViewExpanded() {
        return actionViewExpanded;
    }
}
