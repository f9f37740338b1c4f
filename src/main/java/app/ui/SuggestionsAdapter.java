package app.ui;

import android.content.Context;

/**
 * The adapter of a search view's suggestions, one item layout per row.
 */
abstract class SuggestionsAdapter extends InflatingCursorAdapter {
    SuggestionsAdapter(Context context, int itemLayout) {
        super(context, itemLayout);
    }
}
