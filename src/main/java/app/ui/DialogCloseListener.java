/*
 * Android click listener that dismisses the Dialog given at construction whenever the view it is
 * attached to is clicked.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

final class DialogCloseListener implements View.OnClickListener {
	private final Dialog dialog;
	private TranslationManager parent;

	DialogCloseListener(final TranslationManager parent, final Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		dialog.dismiss();
	}
}
