/*
 * Records the tapped row as the adapter's selected position and calls notifyDataSetChanged so the
 * list redraws; without that call the old selection would stay on screen.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

final class ListItemClickListener implements AdapterView.OnItemClickListener {

    private final StripedListAdapter adapter;

    private TranslationManager owner;

    ListItemClickListener(TranslationManager owner, StripedListAdapter adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View item, int pos, long id) {
        adapter.selectedPosition = pos;
        adapter.notifyDataSetChanged();
    }

}
