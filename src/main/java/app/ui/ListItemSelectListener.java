/*
 * Records the tapped row as the adapter's selectedPosition, then calls notifyDataSetChanged so the
 * list redraws its rows with the new selection.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

final class ListItemSelectListener implements AdapterView.OnItemClickListener {
    private final StripedListAdapter adapter;
    private TranslationManager screen;

    ListItemSelectListener(TranslationManager screen, StripedListAdapter adapter) {
        this.screen = screen;
        this.adapter = adapter;
    }

	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
