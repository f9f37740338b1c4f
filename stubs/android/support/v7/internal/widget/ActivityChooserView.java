package android.support.v7.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.ui.ActionExpandListener;

/**
 * Stand-in for the appcompat-v7 (release 19/20) ActivityChooserView, with the members app.ui calls
 * under the shrunk names the app's copy gave them.
 */
public class ActivityChooserView extends View {
    /** the action provider */
    public ActionExpandListener ˊ;
    private ListPopupWindow listPopupWindow;

    public ActivityChooserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** getListPopupWindow: made on first use */
    public ListPopupWindow ˋ() {
        if (listPopupWindow == null) {
            listPopupWindow = new ListPopupWindow(getContext(), null, 0);
        }
        return listPopupWindow;
    }

    public static ListPopupWindow ˋ(ActivityChooserView view) {
        return view.ˋ();
    }

    /** updateAppearance */
    public static void ˎ(ActivityChooserView view) {
    }
}
