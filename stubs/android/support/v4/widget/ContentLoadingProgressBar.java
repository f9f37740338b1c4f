package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for the support-v4 (release 19/20) ContentLoadingProgressBar, with the static accessors
 * app.ui calls under the shrunk names the app's copy gave them.
 */
public class ContentLoadingProgressBar extends ProgressBar {
    private boolean postedHide;
    private boolean postedShow;
    private long startTime;

    public ContentLoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** mPostedHide = false */
    public static void clearPostedHide(ContentLoadingProgressBar bar) {
        bar.postedHide = false;
    }

    /** mStartTime = time */
    public static void setStartTime(ContentLoadingProgressBar bar, long time) {
        bar.startTime = time;
    }

    /** mPostedShow = false */
    public static void clearPostedShow(ContentLoadingProgressBar bar) {
        bar.postedShow = false;
    }

    public static void ˊ() {
    }
}
