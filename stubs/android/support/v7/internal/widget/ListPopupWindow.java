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
    public PopupWindow popupWindow;
    /** the drop-down list, made when first shown */
    public if_ dropDownList;
    /** the handler */
    public Handler handler;
    /** the resize runnable */
    public Runnable resizePopupRunnable;
    /** the item click listener */
    public AdapterView.OnItemClickListener itemClickListener;
    /** modal */
    public boolean modal;
    /** the anchor */
    public View anchorView;
    private final Context context;
    private ListAdapter adapter;
    private int contentWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

    public ListPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        this.popupWindow = new PopupWindow(context, attrs, defStyleAttr);
        this.handler = new Handler();
    }

    /** setAdapter */
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
    }

    /** setContentWidth */
    public void setContentWidth(int width) {
        this.contentWidth = width;
    }

    /** show */
    public void show() {
        if (dropDownList == null) {
            dropDownList = new if_(context);
            dropDownList.setAdapter(adapter);
            dropDownList.setOnItemClickListener(itemClickListener);
            popupWindow.setContentView(dropDownList);
        }
        popupWindow.setWidth(contentWidth);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(modal);
        if (popupWindow.isShowing()) {
            popupWindow.update(anchorView, contentWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow.showAsDropDown(anchorView);
        }
    }

    public static if_ getDropDownList(ListPopupWindow popup) {
        return popup.dropDownList;
    }

    /** DropDownListView */
    public static class if_ extends ListView {
        private boolean listSelectionHidden;

        public if_(Context context) {
            super(context);
        }

        /** sets listSelectionHidden */
        public static void setListSelectionHidden(if_ list, boolean hidden) {
            list.listSelectionHidden = hidden;
        }
    }
}
