package android.support.v7.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.ui.ActionExpandListener;

/**
 * Stand-in for the appcompat-v7 (release 19/20) ActivityChooserView, with the members app.ui calls
 * under descriptive names.
 */
public class ActivityChooserView extends View {
    /** the action provider */
    public ActionExpandListener provider;
    private ListPopupWindow listPopupWindow;

    public ActivityChooserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** getListPopupWindow: made on first use */
    public ListPopupWindow getListPopupWindow() {
        if (listPopupWindow == null) {
            listPopupWindow = new ListPopupWindow(getContext(), null, 0);
        }
        return listPopupWindow;
    }

    public static ListPopupWindow getListPopupWindow(ActivityChooserView view) {
        return view.getListPopupWindow();
    }

    /** updateAppearance */
    public static void updateAppearance(ActivityChooserView view) {
    }
}
