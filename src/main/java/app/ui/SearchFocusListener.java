package app.ui;

import android.support.v7.widget.SearchView;
import android.view.View;

/**
 * Forwards focus changes to the listener returned by SearchView.getOnQueryTextFocusChangeListener, when there is one, passing the
 * SearchView as the view.
 */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    private SearchView searchView;

    public SearchFocusListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (SearchView.getOnQueryTextFocusChangeListener(this.searchView) != null) {
            SearchView.getOnQueryTextFocusChangeListener(this.searchView).onFocusChange(this.searchView, hasFocus);
        }
    }
}
