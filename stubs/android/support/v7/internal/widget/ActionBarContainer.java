package android.support.v7.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the appcompat-v7 (release 19/20) ActionBarContainer: a frame with the member app.ui
 * calls.
 */
public class ActionBarContainer extends FrameLayout {
    public ActionBarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabContainer(ScrollingTabContainerView tabs) {
    }
}
