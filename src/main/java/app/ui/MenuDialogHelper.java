/*
 * Shows a submenu as an AlertDialog list and keeps closing of dialog and menu in step. show wires
 * an ExpandedMenuPresenter to the submenu and uses its adapter as the dialog's list; taps come
 * back through onClick, keys through onKey, and dismissal through onDismiss, which reports the
 * menu closed. onCloseMenu dismisses the dialog when all menus or this submenu close. show must
 * run first, since the other handlers use the dialog and presenter it creates.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.appcompat.R;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class MenuDialogHelper implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener,
        DialogInterface.OnDismissListener, MenuPresenter.Callback {
    public AlertDialog dialog;
    private ExpandedMenuPresenter menu;
    private SubMenuBuilder menuPresenter;

    public MenuDialogHelper(SubMenuBuilder subMenu) {
        this.menuPresenter = subMenu;
    }

    public final void show() {
        MenuBuilder menuBuilder = this.menuPresenter;
        AlertDialog.Builder builder = new AlertDialog.Builder(menuBuilder.context);
        this.menu = new ExpandedMenuPresenter(R.layout.abc_list_menu_item_layout, R.style.Theme_AppCompat_CompactMenu_Dialog);
        ExpandedMenuPresenter expandedMenuPresenter = this.menu;
        expandedMenuPresenter.callback = this;
        this.menuPresenter.addMenuPresenter(expandedMenuPresenter);
        ExpandedMenuPresenter expandedMenuPresenter2 = this.menu;
        // The adapter is created lazily here and in onClick, so both use the same instance and
        // dialog rows match adapter items.
        if (expandedMenuPresenter2.adapter == null) {
            expandedMenuPresenter2.adapter = expandedMenuPresenter2.new MenuAdapter();
        }
        builder.setAdapter(expandedMenuPresenter2.adapter, this);
        View view = menuBuilder.headerView;
        // A custom header view replaces the icon and title when the submenu has one.
        if (view != null) {
            builder.setCustomTitle(view);
        } else {
            builder.setIcon(menuBuilder.headerIcon).setTitle(menuBuilder.headerTitle);
        }
        builder.setOnKeyListener(this);
        this.dialog = builder.create();
        this.dialog.setOnDismissListener(this);
        WindowManager.LayoutParams params = this.dialog.getWindow().getAttributes();
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        params.flags |= 0x20000;
        this.dialog.show();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event){
        // Menu (82) and Back (4) are handled as a pair: the first, non-repeated press down (action
        // 0) starts tracking through the decor view's dispatcher state, and the matching
        // uncanceled release (action 1) closes the whole menu and dismisses the dialog. Any other
        // key, repeat or untracked release falls through to the submenu's shortcut lookup.
        if (keyCode == 82 || keyCode == 4) {
            if (event.getAction() == 0 && event.getRepeatCount() == 0) {
                Window win = this.dialog.getWindow();
                if (win != null) {
                    View decor = win.getDecorView();
                    if (decor != null) {
                        KeyEvent.DispatcherState ds = decor.getKeyDispatcherState();
                        if (ds != null) {
                            ds.startTracking(event, this);
                            return true;
                        }
                    }
                }
            } else if (event.getAction() == 1 && !event.isCanceled()) {
                Window win2 = this.dialog.getWindow();
                if (win2 != null) {
                    View decor2 = win2.getDecorView();
                    if (decor2 != null) {
                        KeyEvent.DispatcherState ds2 = decor2.getKeyDispatcherState();
                        if (!(ds2 == null || !ds2.isTracking(event))) {
                            this.menuPresenter.close(true);
                            dialog.dismiss();
                            return true;
                        }
                    }
                }
            }
        }
        return this.menuPresenter.performShortcut(keyCode, event, 0);
    }

    @Override
    public void onDismiss(DialogInterface dismissedDialog) {
        // Reports the submenu closed with allMenusAreClosing true whenever the dialog goes away,
        // however it was dismissed.
        this.menu.onCloseMenu(this.menuPresenter, true);
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Closing an unrelated menu leaves the dialog open; the null check covers a close that
        // comes before show.
        if (allMenusAreClosing || menu == this.menuPresenter) {
            if (this.dialog != null) {
                this.dialog.dismiss();
            }
        }
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        return false;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MenuBuilder menuBuilder = this.menuPresenter;
        ExpandedMenuPresenter expandedMenuPresenter = this.menu;
        if (expandedMenuPresenter.adapter == null) {
            expandedMenuPresenter.adapter = expandedMenuPresenter.new MenuAdapter();
        }
        // which is the tapped row and is used directly as the adapter index; the item action runs
        // with flag 0.
        menuBuilder.performItemAction((MenuItemImpl) expandedMenuPresenter.adapter.getItem(which), 0);
    }
}
