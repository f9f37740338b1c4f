/*
 * Records the tapped row as the adapter's selected position and refreshes the list, so the
 * selection shows on screen.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

final class ItemSelectListener implements AdapterView.OnItemClickListener {
    private TranslationManager manager;
    private final StripedListAdapter adapter;

    public final void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        this.adapter.selectedPosition = pos;
        // notifyDataSetChanged makes the list rebind its rows, so rows drawn from selectedPosition
        // pick up the new selection.
        this.adapter.notifyDataSetChanged();
    }

    ItemSelectListener(TranslationManager manager, StripedListAdapter a) {
        super();
        this.manager = manager;
        this.adapter = a;
    }
}
