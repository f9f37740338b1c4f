package app.ui;

import android.content.Context;

/**
 * Implemented by classes that present a MenuBuilder. The Callback reports results and pending
 * submenus back to the caller.
 */
public interface MenuPresenter {

    public interface Callback {
        void onResult(MenuBuilder menu, boolean success);

        boolean isPending(SubMenuBuilder subMenu);
    }

    boolean canShow(MenuItemImpl item);

    void initialize(Context context, MenuBuilder menu);

    boolean isAvailable(SubMenuBuilder subMenu);

    boolean isReady();

    void setMuted(boolean muted);

    boolean tryShow(MenuItemImpl item);

    void show(MenuBuilder menu, boolean pending);
}
