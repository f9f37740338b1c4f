/*
 * Callback for loading a language. On success it dismisses the progress dialog, stores the chosen
 * language and reloads the labels. On failure it dismisses the dialog, clears the locale and
 * translations, sets the default language, reloads the labels and shows a toast.
 */
package app.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

final class LoadCallback implements AdsListener {
    private final ProgressDialog progressDialog;
    private final String language;
    private LanguageSelectListener owner;

    LoadCallback (LanguageSelectListener listener,ProgressDialog dialog,String language) {
        this.owner = listener;
        this.progressDialog = dialog;
        this.language = language;
    }

    @Override
    public final void onSuccess(String json) {
        progressDialog.dismiss();
        owner.manager.setSelectedLanguage(language);
        //now reload labels
        TranslationManager.notifyLanguageReset(owner.manager);
    }


    @Override
    public final void onFail2(String error) {
        progressDialog.dismiss();
        // Because locale is cleared first, setSelectedLanguage below receives null.
        owner.manager.locale = null;
        owner.manager.translations = null;
        owner.manager.setSelectedLanguage(owner.manager.locale);
        TranslationManager.clearTranslation(owner.manager);
        TranslationManager.notifyLanguageReset(owner.manager);

        // The toast is shown for a short duration on the manager's activity.
        Toast.makeText(owner.manager.activity,"font is missing, setted to default language.",Toast.LENGTH_SHORT).show();
    }
}
