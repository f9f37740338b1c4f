package android.support.v7.internal.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * Stand-in for the appcompat-v7 (release 19/20) ListPopupWindow, with the members app.ui calls
 * under the shrunk names the app's copy gave them: a PopupWindow showing a list under its anchor.
 */
public class ListPopupWindow {
    /** the popup */
    public PopupWindow ˊ;
    /** the drop-down list, made when first shown */
    public if_ ˋ;
    /** the handler */
    public Handler ʾ;
    /** the resize runnable */
    public Runnable ι;
    /** the item click listener */
    public AdapterView.OnItemClickListener ͺ;
    /** modal */
    public boolean ʿ;
    /** the anchor */
    public View ʽ;
    private final Context context;
    private ListAdapter adapter;
    private int contentWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

    public ListPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        this.ˊ = new PopupWindow(context, attrs, defStyleAttr);
        this.ʾ = new Handler();
    }

    /** setAdapter */
    public void ˊ(ListAdapter adapter) {
        this.adapter = adapter;
    }

    /** setContentWidth */
    public void ˊ(int width) {
        this.contentWidth = width;
    }

    /** show */
    public void ˊ() {
        if (ˋ == null) {
            ˋ = new if_(context);
            ˋ.setAdapter(adapter);
            ˋ.setOnItemClickListener(ͺ);
            ˊ.setContentView(ˋ);
        }
        ˊ.setWidth(contentWidth);
        ˊ.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ˊ.setFocusable(ʿ);
        if (ˊ.isShowing()) {
            ˊ.update(ʽ, contentWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            ˊ.showAsDropDown(ʽ);
        }
    }

    public static if_ ˊ(ListPopupWindow popup) {
        return popup.ˋ;
    }

    /** DropDownListView */
    public static class if_ extends ListView {
        private boolean listSelectionHidden;

        public if_(Context context) {
            super(context);
        }

        /** sets listSelectionHidden */
        public static void ˊ(if_ list, boolean hidden) {
            list.listSelectionHidden = hidden;
        }
    }
}
