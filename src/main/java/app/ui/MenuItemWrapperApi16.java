package app.ui;

import android.view.MenuItem;

/**
 * The wrapper for menu items from API 16 on.
 */
class MenuItemWrapperApi16 extends Selector {
    MenuItemWrapperApi16(MenuItem item) {
        super(item);
    }
}
