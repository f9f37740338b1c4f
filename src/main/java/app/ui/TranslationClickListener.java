/*
 * Click handler for the language picker. If the selected row is "Other", it closes the dialog and
 * opens the suggestion dialog. Otherwise it takes the row's locale code and records it as an
 * interested locale. It then shows a progress dialog and starts the translation fetch, whose
 * TranslationCallback later closes both dialogs.
 */
package app.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import org.json.JSONObject;

final class TranslationClickListener implements View.OnClickListener {
    TranslationManager manager;
    private final StripedListAdapter adapter;
    private final Dialog dialog;
    private final JSONObject json;

    public final void onClick(View v) {
        // selectedPosition is the row stored by the item click listener and must be a valid index
        // into items.
        String s = this.adapter.items.get(this.adapter.selectedPosition);
        if (s.equals("Other")) {
            this.dialog.dismiss();
            TranslationManager.openSuggestionDialog(this.manager, this.json);
            return;
        }
        // The locale code is written in parentheses after the language name.
        s = s.substring(s.indexOf("(") + 1, s.indexOf(")"));
        // Example: "Spanish (es)" gives "es". A row without parentheses makes the substring above
        // throw StringIndexOutOfBoundsException.
        this.manager.addInterestedLocale(s);
        ProgressDialog progressDialog = new ProgressDialog(this.manager.activity);
        progressDialog.setMessage("Loading Translations. Please wait...");
        progressDialog.setIndeterminate(false);
        // The dialog cannot be cancelled, so it stays up until the fetch callback dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        Translator.fetchTranslation(this.manager.packageName, s, new TranslationCallback(this, progressDialog, this.dialog));
    }

    TranslationClickListener(TranslationManager manager, StripedListAdapter a, Dialog d, JSONObject j) {
        this.manager = manager;
        this.adapter = a;
        this.dialog = d;
        this.json = j;
    }
}
