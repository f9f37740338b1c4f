package android.support.v7.internal.view.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Stand-in for the appcompat-v7 (release 19/20) ExpandedMenuView: the list app.ui inflates for an
 * expanded menu.
 */
public class ExpandedMenuView extends ListView {
    public ExpandedMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
