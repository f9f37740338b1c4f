package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Plain text list adapter that highlights one row. selectedPosition starts at 0, so the first row
 * is gray until the field is changed.
 */
public final class StripedListAdapter extends ArrayAdapter<String>{

	int selectedPosition;
	ArrayList<String> items;
	private ColorDrawable selectedBackground;
	private ColorDrawable normalBackground;

	public StripedListAdapter(Context context, ArrayList<String> items) {
		super(context,android.R.layout.simple_list_item_1,items);    
		this.items = items;
		selectedBackground = new ColorDrawable(Color.GRAY);
		normalBackground = new ColorDrawable(Color.WHITE);
	}

	@Override
	public View getView(int position, View convertView,ViewGroup parent) {
		//Here we can do changes to the convertView, such as set a text on a TextView 
		//or an image on an ImageView.
		View v =  super.getView(position, convertView, parent);    

		// Both branches set a background. A recycled convertView would otherwise keep the gray of
		// a previously selected row.
		if(position == selectedPosition)
			v.setBackgroundDrawable(selectedBackground);
		else
			v.setBackgroundDrawable(normalBackground);
		return v;
	}
}
