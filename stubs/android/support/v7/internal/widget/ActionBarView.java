/*
 * Stores only the window callback, display options and split flag, and every other setter ignores
 * its argument.
 */
package android.support.v7.internal.widget;

import android.content.Context;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import app.ui.ExtendedMenu;
import app.ui.MenuItemImpl;
import app.ui.MenuPresenter;

/**
 * Stand-in for the appcompat-v7 (release 19/20) ActionBarView, with the members app.ui calls under
 * descriptive names. It draws nothing and has no overflow menu.
 */
public class ActionBarView extends View {
    /** displayOptions */
    public int displayOptions;
    /** navigationMode */
    public int navigationMode;
    /** the window callback */
    public Window.Callback windowCallback;
    /** the presenter of the expanded action view */
    public ExpandedActionViewMenuPresenter expandedMenuPresenter;
    private boolean splitActionBar;

    public ActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWindowCallback(Window.Callback callback) {
        this.windowCallback = callback;
    }

    public void setDisplayOptions(int options) {
        this.displayOptions = options;
    }

    public void setSplitActionBar(boolean split) {
        this.splitActionBar = split;
    }

    /** isSplitActionBar */
    public boolean isSplitActionBar() {
        return splitActionBar;
    }

    public void setSplitView(ActionBarContainer splitView) {
    }

    public void setSplitWhenNarrow(boolean splitWhenNarrow) {
    }

    public void setWindowTitle(CharSequence title) {
    }

    public void setTitle(CharSequence title) {
    }

    public void setMenu(ExtendedMenu menu, MenuPresenter.Callback callback) {
    }

    public void setContextView(ActionBarContextView view) {
    }

    public void setHomeButtonEnabled(boolean enabled) {
    }

    public void setEmbeddedTabView(ScrollingTabContainerView tabs) {
    }

    public void setCollapsable(boolean collapsable) {
    }

    /** isOverflowReserved */
    public boolean isOverflowReserved() {
        // Always false here, unlike the library, where the menu presenter decides whether overflow
        // is reserved.
        return false;
    }

    /** isOverflowMenuShowing */
    public boolean isOverflowMenuShowing() {
        return false;
    }

    /** showOverflowMenu */
    public void showOverflowMenu() {
    }

    /** hideOverflowMenu */
    public void hideOverflowMenu() {
    }

    /** dismissPopupMenus */
    public void dismissPopupMenus() {
    }

    public static ExpandedActionViewMenuPresenter getExpandedMenuPresenter(ActionBarView view) {
        return view.expandedMenuPresenter;
    }

    /** the logo's navigation item */
    public static MenuItem getLogoNavItem(ActionBarView view) {
        // Always null here, unlike the library, which hands back the logo item it builds with the
        // view.
        return null;
    }

    public static class ExpandedActionViewMenuPresenter {
        /** the expanded item */
        public MenuItemImpl expandedItem;
    }

    public static class SavedState {
        public SavedState(Parcel in, byte unused) {
        }
    }
}
