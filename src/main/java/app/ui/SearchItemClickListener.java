/*
 * Forwards a tap on a list row to SearchView.onItemClicked with the SearchView given at
 * construction and the tapped position; the row view and id are not used.
 */
package app.ui;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.AdapterView;

public final class SearchItemClickListener implements AdapterView.OnItemClickListener {

    private SearchView searchView;

    public SearchItemClickListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onItemClick(AdapterView<?> av, View v, int pos, long id) {
        SearchView.onItemClicked(this.searchView, pos);
    }
}
