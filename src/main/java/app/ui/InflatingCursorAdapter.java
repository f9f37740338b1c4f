/*
 * Abstract cursor adapter that builds new rows by inflating a layout resource. Normal and
 * drop-down rows both use the layout id given to the constructor, since dropDownLayout starts
 * equal to itemLayout.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class InflatingCursorAdapter extends BaseCursorAdapter {
	private int dropDownLayout;
	private LayoutInflater inflater;
	private int itemLayout;

	public InflatingCursorAdapter(Context context, int itemLayout) {
		super(context);
		this.itemLayout = itemLayout;
		this.dropDownLayout = itemLayout;
		this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
	}

	@Override
	public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
		// attachToRoot is false, so the parent supplies layout params but does not get the view
		// added here.
		return inflater.inflate(dropDownLayout, parent, false);
	}

	@Override
	public final View newView(Context context, Cursor cursor, ViewGroup parent) {
		return inflater.inflate(itemLayout, parent, false);
	}
}
