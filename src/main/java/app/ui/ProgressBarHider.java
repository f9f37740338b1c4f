package app.ui;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;

public final class ProgressBarHider implements Runnable {

        private ContentLoadingProgressBar bar;

        public ProgressBarHider(ContentLoadingProgressBar bar) {
          this.bar = bar;
        }

        /**
         * Calls both clearPostedHide/setStartTime methods on the bar, the second with -1L, then sets GONE so the bar takes no
         * layout space.
         */
        public void run() {
          ContentLoadingProgressBar.clearPostedHide(bar);
          ContentLoadingProgressBar.setStartTime(bar, -1L);
          bar.setVisibility(View.GONE);
        }
      }
