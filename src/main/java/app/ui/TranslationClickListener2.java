/*
 * Click handler for choosing a translation language. It takes the selected list item, extracts the
 * locale code between its parentheses, records interest in that locale, shows a progress dialog
 * that cannot be cancelled and starts the fetch. TranslationResultListener later dismisses both
 * this progress dialog and the list dialog.
 */
package app.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

final class TranslationClickListener2 implements View.OnClickListener {
    TranslationManager owner;
    private final StripedListAdapter state;
    private final Dialog loadingDialog;

    TranslationClickListener2(TranslationManager commandView, StripedListAdapter state, Dialog dialog) {
        this.owner = commandView;
        this.state = state;
        this.loadingDialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String selected = this.state.items.get(this.state.selectedPosition);
        // Takes the text between the first "(" and the first ")", so "French (fr)" gives "fr"; if
        // an item lacks those characters, substring throws StringIndexOutOfBoundsException.
        selected = selected.substring(selected.indexOf("(") + 1, selected.indexOf(")"));
        this.owner.addInterestedLocale(selected);
        ProgressDialog dialog = new ProgressDialog(this.owner.activity);
        dialog.setMessage("Loading Translations. Please wait...");
        dialog.setIndeterminate(false);
        // Not cancellable, so the user stays on this dialog until the fetch result dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        Translator.fetchTranslation(this.owner.packageName, selected, new TranslationResultListener(this, dialog, this.loadingDialog));
    }
}
