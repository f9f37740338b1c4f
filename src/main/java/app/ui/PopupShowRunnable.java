package app.ui;

import android.support.v7.internal.widget.ListPopupWindow;
import android.view.View;

public final class PopupShowRunnable implements Runnable {

        private ListPopupWindow popup;

        public PopupShowRunnable(ListPopupWindow window) {
          popup = window;
        }

        public void run() {
          View view = popup.anchorView;
          // A view with no window token is not attached to a window. In that case, or if anchorView is
          // null, show is not called.
          if (view != null && view.getWindowToken() != null) {
            popup.show();
          }
        }
      }
