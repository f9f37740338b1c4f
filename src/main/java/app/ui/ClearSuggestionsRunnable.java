package app.ui;

import android.database.Cursor;
import android.support.v7.widget.SearchView;

/**
 * Clears the cursor of the search view's suggestions adapter.
 */
public final class ClearSuggestionsRunnable implements Runnable
{

private SearchView searchView;

/**
 * @param searchView the search view whose suggestions are cleared
 */
public ClearSuggestionsRunnable (SearchView searchView)
{
	this.searchView=searchView;
}

@Override
public final void run ()
{
	// Acts only when the search view yields a SuggestionsAdapter; the instanceof test alone
	// already rejects null.
	if (SearchView.getSuggestionsAdapter(this.searchView) != null && SearchView.getSuggestionsAdapter(this.searchView) instanceof SuggestionsAdapter)
		SearchView.getSuggestionsAdapter(this.searchView).changeCursor((Cursor) null);
}
}
