/*
 * Handles a tap on a dropdown list item: selects that position in the spinner, forwards an item
 * click when a selection listener is set, then dismisses and tears down the popup.
 */
package app.ui;

import android.view.View;

final class PopupItemClickListener implements OnItemClickListener {
    private DropdownPopup holder;
    private DropdownSpinner popup;

    PopupItemClickListener(DropdownPopup t,
			    DropdownSpinner anchor) {
	    holder = t;
	    popup = anchor;
    }

    @Override
    public void onItemClick(View v, int position) {
        holder.spinner.setSelection(position);
        if (holder.spinner.selectionListener != null) {
            DropdownSpinner spinner = holder.spinner;
            holder.adapter.getItemId(position);
            spinner.performItemClick(v, position);
        }
        holder.popupWindow.dismiss();
        // Content, list reference and pending resize callbacks are cleared so nothing acts on the
        // dismissed popup.
        holder.popupWindow.setContentView(null);
        holder.dropDownList = null;
        holder.handler.removeCallbacks(holder.resizePopupRunnable);
    }
}
