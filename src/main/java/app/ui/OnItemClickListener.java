package app.ui;

import android.view.View;

/**
 * Told which row of a drop-down list was clicked.
 */
interface OnItemClickListener {
    void onItemClick(View view, int position);
}
