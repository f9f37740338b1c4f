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
 * the shrunk names the app's copy gave them. It draws nothing and has no overflow menu.
 */
public class ActionBarView extends View {
    /** displayOptions */
    public int ʼ;
    /** navigationMode */
    public int ʻ;
    /** the window callback */
    public Window.Callback ʾ;
    /** the presenter of the expanded action view */
    public ExpandedActionViewMenuPresenter ͺ;
    private boolean splitActionBar;

    public ActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWindowCallback(Window.Callback callback) {
        this.ʾ = callback;
    }

    public void setDisplayOptions(int options) {
        this.ʼ = options;
    }

    public void setSplitActionBar(boolean split) {
        this.splitActionBar = split;
    }

    /** isSplitActionBar */
    public boolean ʽ() {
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
    public boolean ʻ() {
        return false;
    }

    /** isOverflowMenuShowing */
    public boolean ᐝ() {
        return false;
    }

    /** showOverflowMenu */
    public void ˋ() {
    }

    /** hideOverflowMenu */
    public void ˏ() {
    }

    /** dismissPopupMenus */
    public void ʼ() {
    }

    public static ExpandedActionViewMenuPresenter ˋ(ActionBarView view) {
        return view.ͺ;
    }

    /** the logo's navigation item */
    public static MenuItem ˎ(ActionBarView view) {
        return null;
    }

    public static class ExpandedActionViewMenuPresenter {
        /** the expanded item */
        public MenuItemImpl ˊ;
    }

    public static class SavedState {
        public SavedState(Parcel in, byte unused) {
        }
    }
}
