package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * An adapter over the rows of a Cursor. Subclasses make the views.
 */
public abstract class BaseCursorAdapter extends BaseAdapter {
    Context context;
    Cursor cursor;

    public BaseCursorAdapter(Context context) {
        this.context = context;
    }

    public abstract View newView(Context context, Cursor cursor, ViewGroup parent);

    public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
        return newView(context, cursor, parent);
    }

    /**
     * changeCursor: takes the new cursor and closes the old one. A null cursor empties the
     * adapter.
     */
    public void changeCursor(Cursor newCursor) {
        Cursor old = cursor;
        if (newCursor == old) {
            return;
        }
        cursor = newCursor;
        if (newCursor != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetInvalidated();
        }
        if (old != null) {
            old.close();
        }
    }
}
