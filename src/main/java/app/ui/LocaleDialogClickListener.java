/*
 * Dismisses a locale selection dialog and then asks the TranslationManager to post a translation.
 * It passes the manager's package name, the chosen "locale" from the UI settings JSON, and the
 * translation JSON serialized as a string.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import org.json.JSONObject;

final class LocaleDialogClickListener implements View.OnClickListener {
    private TranslationManager owner;
    private final Dialog dialog;
    private final JSONObject settings, extras;
    LocaleDialogClickListener(final TranslationManager manager, Dialog dialog_, JSONObject uiJson_, JSONObject translationJson_) {
        owner = manager;
        dialog = dialog_;
        settings = uiJson_;
        extras = translationJson_;
    }
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        settings.optString("font-link");
        // The dialog is dismissed before the post starts, so the user never stays on the dialog
        // while the request runs.
        TranslationManager.postTranslation(owner, owner.packageName, settings.optString("locale"),
                this.extras.toString());
    }
}
