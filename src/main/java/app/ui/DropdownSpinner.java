package app.ui;

import android.view.View;

/**
 * A spinner: it keeps the selected position and tells its listener of item clicks.
 */
class DropdownSpinner {
    OnItemClickListener selectionListener;
    int selectedPosition = -1;

    void setSelection(int position) {
        this.selectedPosition = position;
    }

    /**
     * Returns false when there is no listener to tell.
     */
    boolean performItemClick(View view, int position) {
        if (selectionListener == null) {
            return false;
        }
        selectionListener.onItemClick(view, position);
        return true;
    }
}
