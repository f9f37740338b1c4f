package android.support.v7.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the appcompat-v7 (release 19/20) ActionBarContextView, with the members app.ui
 * calls.
 */
public class ActionBarContextView extends View {
    public ActionBarContextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSplitView(ActionBarContainer splitView) {
    }

    public void setSplitActionBar(boolean split) {
    }

    public void setSplitWhenNarrow(boolean splitWhenNarrow) {
    }
}
