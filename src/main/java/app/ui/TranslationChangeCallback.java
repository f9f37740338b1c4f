/*
 * Handles a language change result: success tells TranslationManager to reset the language for the
 * outer host, while failure prints the error to standard error and shows a short toast.
 */
package app.ui;

import android.widget.Toast;

final class TranslationChangeCallback implements AdsListener {

    private LanguageChangeCallback2 owner;

    TranslationChangeCallback(LanguageChangeCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(String message) {
        TranslationManager.notifyLanguageReset(owner.outer.host);
    }

    @Override
    public final void onFail2(String error) {

        System.err.println(error);

        Toast.makeText(owner.outer.host.activity,
                "Unable to change translation, Try again later!", Toast.LENGTH_SHORT).show();
    }
}
