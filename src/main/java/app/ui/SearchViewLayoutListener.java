package app.ui;

import android.support.v7.widget.SearchView;
import android.view.ViewTreeObserver;

public final class SearchViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	private SearchView searchView;

	public SearchViewLayoutListener(SearchView searchView){
		this.searchView = searchView;
	}
	
	/**
	 * Calls SearchView.adjustDropDownSizeAndPosition with the held view on each global layout pass this listener is notified
	 * of.
	 */
	@Override
	public final void onGlobalLayout() {
		SearchView.adjustDropDownSizeAndPosition(searchView);
	}}
