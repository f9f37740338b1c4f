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
		if (position == -1) return;
	    ListPopupWindow.if_ clickListener = ListPopupWindow.ˊ(popup);
	    if (clickListener != null)
	    	ListPopupWindow.if_.ˊ(clickListener, false);
	}
	 
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {}
}
