/*
 * Keeps a popup's drop-down list selection visible whenever the adapter reports a real selection.
 */
package app.ui;

import android.support.v7.internal.widget.ListPopupWindow;
import android.view.View;
import android.widget.AdapterView;

public final class ListPopupSelectionListener implements AdapterView.OnItemSelectedListener
{

	private ListPopupWindow popup;
    
	public ListPopupSelectionListener(ListPopupWindow popup) {
		this.popup=popup;
	}
	
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		// -1 is AdapterView.INVALID_POSITION, meaning no real item is selected, so the list is
		// left alone.
		if (position == -1) return;
	    ListPopupWindow.if_ dropDownList = ListPopupWindow.getDropDownList(popup);
	    // The popup may not have a drop-down list yet, and in that case the call is skipped.
	    if (dropDownList != null)
	    	ListPopupWindow.if_.setListSelectionHidden(dropDownList, false);
	}
	 
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {}
}
