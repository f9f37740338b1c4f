/*
 * Holds no menu state of its own: each call reads or writes the platform item through the base
 * class's wrapped field, so a change made straight on the platform item shows up in this wrapper's
 * getters too. Of the setters, setShowAsAction alone returns nothing, matching the platform
 * method, and the compat expand-listener overload alone never reaches the platform item.
 */
package app.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/**
 * Wraps a platform MenuItem as an ExpandableMenuItem and forwards each call to it. Setters return
 * this wrapper, and the submenu comes back wrapped.
 */
class Selector extends MenuWrapperBase<MenuItem> implements ExpandableMenuItem {
    /**
     * The item goes to the base class, where the methods below reach it as wrapped.
     */
    Selector(MenuItem item) {
        super(item);
    }

    @Override
    public int getItemId() {
        return wrapped.getItemId();
    }

    @Override
    public int getGroupId() {
        return wrapped.getGroupId();
    }

    @Override
    public int getOrder() {
        return wrapped.getOrder();
    }

    @Override
    public MenuItem setTitle(CharSequence title) {
        wrapped.setTitle(title);
        // Returning this rather than the platform item's own result keeps a chain such as
        // setTitle(t).setIcon(d) on the wrapper, so the second call is forwarded the same way.
        return this;
    }

    @Override
    public MenuItem setTitle(int title) {
        // Passes the resource id on; the platform item resolves it to text.
        wrapped.setTitle(title);
        return this;
    }

    @Override
    public CharSequence getTitle() {
        return wrapped.getTitle();
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence title) {
        wrapped.setTitleCondensed(title);
        return this;
    }

    @Override
    public CharSequence getTitleCondensed() {
        return wrapped.getTitleCondensed();
    }

    @Override
    public MenuItem setIcon(Drawable icon) {
        wrapped.setIcon(icon);
        return this;
    }

    @Override
    public MenuItem setIcon(int iconRes) {
        wrapped.setIcon(iconRes);
        return this;
    }

    @Override
    public Drawable getIcon() {
        return wrapped.getIcon();
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        wrapped.setIntent(intent);
        return this;
    }

    @Override
    public Intent getIntent() {
        return wrapped.getIntent();
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar) {
        wrapped.setShortcut(numericChar, alphaChar);
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar) {
        wrapped.setNumericShortcut(numericChar);
        return this;
    }

    @Override
    public char getNumericShortcut() {
        return wrapped.getNumericShortcut();
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar) {
        wrapped.setAlphabeticShortcut(alphaChar);
        return this;
    }

    @Override
    public char getAlphabeticShortcut() {
        return wrapped.getAlphabeticShortcut();
    }

    @Override
    public MenuItem setCheckable(boolean checkable) {
        wrapped.setCheckable(checkable);
        return this;
    }

    @Override
    public boolean isCheckable() {
        return wrapped.isCheckable();
    }

    @Override
    public MenuItem setChecked(boolean checked) {
        // setChecked goes to the platform item whatever isCheckable reports; the wrapper adds no
        // check of its own.
        wrapped.setChecked(checked);
        return this;
    }

    @Override
    public boolean isChecked() {
        return wrapped.isChecked();
    }

    @Override
    public MenuItem setVisible(boolean visible) {
        wrapped.setVisible(visible);
        return this;
    }

    @Override
    public boolean isVisible() {
        return wrapped.isVisible();
    }

    @Override
    public MenuItem setEnabled(boolean enabled) {
        wrapped.setEnabled(enabled);
        return this;
    }

    @Override
    public boolean isEnabled() {
        return wrapped.isEnabled();
    }

    @Override
    public boolean hasSubMenu() {
        return wrapped.hasSubMenu();
    }

    @Override
    public SubMenu getSubMenu() {
        // The platform submenu goes through the base class's getSubMenuWrapper before it is
        // returned, so callers get it as a wrapper rather than the platform object.
        return getSubMenuWrapper(wrapped.getSubMenu());
    }

    @Override
    public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener listener) {
        wrapped.setOnMenuItemClickListener(listener);
        return this;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return wrapped.getMenuInfo();
    }

    @Override
    public void setShowAsAction(int actionEnum) {
        // setShowAsActionFlags below forwards the same value but returns this for chaining.
        wrapped.setShowAsAction(actionEnum);
    }

    @Override
    public MenuItem setShowAsActionFlags(int actionEnum) {
        wrapped.setShowAsActionFlags(actionEnum);
        return this;
    }

    /**
     * A view or layout resource set here lives on the platform item; getActionView returns
     * whatever the platform item holds.
     */
    @Override
    public MenuItem setActionView(View view) {
        wrapped.setActionView(view);
        return this;
    }

    @Override
    public MenuItem setActionView(int resId) {
        wrapped.setActionView(resId);
        return this;
    }

    @Override
    public View getActionView() {
        return wrapped.getActionView();
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        wrapped.setActionProvider(actionProvider);
        return this;
    }

    @Override
    public ActionProvider getActionProvider() {
        return wrapped.getActionProvider();
    }

    /** The platform item takes no provider of this kind, so it is not passed on. */
    @Override
    public ExpandableMenuItem setOnActionExpandListener(ActionExpandListener provider) {
        return this;
    }

    @Override
    public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener listener) {
        // The platform listener, unlike the compat one above, is forwarded, so expand and collapse
        // events reach it through the platform item.
        wrapped.setOnActionExpandListener(listener);
        return this;
    }

    @Override
    public boolean expandActionView() {
        // Expanding and collapsing act on the platform item's action view; the returned booleans
        // are the platform's own.
        return wrapped.expandActionView();
    }

    @Override
    public boolean collapseActionView() {
        return wrapped.collapseActionView();
    }

    @Override
    public boolean isActionViewExpanded() {
        return wrapped.isActionViewExpanded();
    }
}
