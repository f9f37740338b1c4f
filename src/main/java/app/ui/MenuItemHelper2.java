/*
 * Static pass-throughs that expand a MenuItem's action view and report whether it is expanded.
 */
package app.ui;

import android.view.MenuItem;

class MenuItemHelper2 {
  public static boolean expand(MenuItem item) {
    return item.expandActionView();
  }
  
  public static boolean isExpanded(MenuItem item) {
    return item.isActionViewExpanded();
  }
}
