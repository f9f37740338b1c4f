/*
 * Same outcome handling as the controller-based listener, but bound directly to a
 * TranslationManager. The progress dialog is dismissed first; then success shows its thank-you
 * dialog and failure shows a toast on its activity. The string argument is unused.
 */
package app.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

final class LanguageChangeCallbackAlt implements AdsListener {
    private final ProgressDialog progressDialog;

    private TranslationManager translationManager;

    LanguageChangeCallbackAlt(TranslationManager translationManager, ProgressDialog progressDialog) {
        this.translationManager = translationManager;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onSuccess(String str) {
        this.progressDialog.dismiss();
        TranslationManager.showThankYouDialog(this.translationManager);
    }

    @Override
    public final void onFail2(String str) {
        this.progressDialog.dismiss();
        Toast.makeText(this.translationManager.activity, "Unable to send langugae change request to server. Try again later!", 0).show();
    }
}
