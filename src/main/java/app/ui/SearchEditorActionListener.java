package app.ui;

import android.support.v7.widget.SearchView;
import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchEditorActionListener
        implements TextView.OnEditorActionListener {
    private SearchView searchView;

    public SearchEditorActionListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Every editor action, whatever its actionId or event, calls onSubmitQuery and is consumed.
        SearchView.onSubmitQuery(this.searchView);
        return true;
    }
}
