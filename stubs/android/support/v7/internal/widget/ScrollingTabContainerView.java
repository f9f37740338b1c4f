package android.support.v7.internal.widget;

import android.content.Context;
import android.widget.HorizontalScrollView;

/**
 * Stand-in for the appcompat-v7 (release 19/20) ScrollingTabContainerView, with the field app.ui
 * uses.
 */
public class ScrollingTabContainerView extends HorizontalScrollView {
    /** the pending tab-selector animation */
    public Runnable tabSelector;

    public ScrollingTabContainerView(Context context) {
        super(context);
    }
}
