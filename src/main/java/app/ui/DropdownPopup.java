package app.ui;

import android.content.Context;
import android.support.v7.internal.widget.ListPopupWindow;
import android.util.AttributeSet;
import android.widget.ListAdapter;

/**
 * The drop-down list of a DropdownSpinner, showing the adapter's items.
 */
class DropdownPopup extends ListPopupWindow {
    DropdownSpinner spinner;
    ListAdapter adapter;

    DropdownPopup(Context context, AttributeSet attrs, int defStyleAttr, DropdownSpinner spinner) {
        super(context, attrs, defStyleAttr);
        this.spinner = spinner;
    }
}
