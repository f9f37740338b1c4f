package android.support.v7.internal.widget;

import android.content.Context;
import android.support.v7.app.ActionBar;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the appcompat-v7 (release 19/20) ActionBarOverlayLayout: a frame with the member
 * app.ui calls.
 */
public class ActionBarOverlayLayout extends FrameLayout {
    public ActionBarOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActionBar(ActionBar actionBar) {
    }
}
