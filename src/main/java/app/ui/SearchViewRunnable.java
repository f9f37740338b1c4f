/*
 * When run, calls SearchView.updateFocusedState on the view given at construction.
 */
package app.ui;

import android.support.v7.widget.SearchView;

public final class SearchViewRunnable implements Runnable
{
	private SearchView	view;

	public SearchViewRunnable(SearchView view)
	{
		this.view = view;
	}

	@Override
	public final void run() 
	{
		SearchView.updateFocusedState(view);
	}
}
