/*
 * A single-method interface that maps a position index to a View.
 */
package app.ui;

import android.view.View;

public interface ViewProvider {
	View getViewAt(int position);
}
