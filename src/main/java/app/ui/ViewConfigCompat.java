/*
 * Returns the paging touch slop, scaled for the device, from a ViewConfiguration.
 */
package app.ui;

import android.view.ViewConfiguration;

class ViewConfigCompat {
   public static int getPagingTouchSlop(ViewConfiguration config) {
      return config.getScaledPagingTouchSlop();
   }
}
