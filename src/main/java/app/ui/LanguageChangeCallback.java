/*
 * Listener for a language change request sent to a server. Both outcomes dismiss the progress
 * dialog first. Success then shows the thank-you dialog for the controller's owner, and failure
 * shows a toast on that owner's activity. The response string is ignored.
 */
package app.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

final class LanguageChangeCallback implements AdsListener {
    private final ProgressDialog progressDialog;

    private LanguageScreenController controller;

    LanguageChangeCallback(LanguageScreenController languageScreenController, ProgressDialog progressDialog) {
        this.controller = languageScreenController;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onSuccess(String str) {
        this.progressDialog.dismiss();
        TranslationManager.showThankYouDialog(this.controller.owner);
    }

    @Override
    public final void onFail2(String str) {
        this.progressDialog.dismiss();
        Toast.makeText(this.controller.owner.activity, "Unable to send langugae change request to server. Try again later!", 0).show();
    }
}
