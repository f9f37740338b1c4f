/*
 * Reacts to a choice in the language dialog. The default English entry clears the stored
 * translations and notifies the manager's callback. "Other" shows a confirm dialog with a
 * ConnectCallback. Any other entry has its locale key taken from the parentheses. That key is then
 * loaded from installed translations or fetched remotely, with a non-cancelable progress dialog
 * shown meanwhile.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.json.JSONObject;

final class LanguageSelectListener implements DialogInterface.OnClickListener {
    TranslationManager manager;
    private final StripedListAdapter selection;
    /**
     * Lookups keyed by locale; installedLanguages is checked before availableLanguages, and
     * remoteLanguages is passed on to the callbacks.
     */
    private final JSONObject installedLanguages;
    private final JSONObject availableLanguages;
    private final JSONObject remoteLanguages;

    private final ArrayList languageNames;

    LanguageSelectListener(TranslationManager manager,
                           StripedListAdapter selection,
                           JSONObject installedLanguages,
                           JSONObject availableLanguages,
                           JSONObject remoteLanguages,
                           ArrayList languageNames) {
        this.manager = manager;
        this.selection = selection;
        this.installedLanguages = installedLanguages;
        this.availableLanguages = availableLanguages;
        this.remoteLanguages = remoteLanguages;
        this.languageNames = languageNames;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The choice is read from the adapter's selectedPosition, not from the which argument.
        String selectedLanguage = selection.items.get(selection.selectedPosition);

        if (selectedLanguage.equals("Default (English)")) {
            // Nothing happens when offline or when the locale is already en_IN; a null locale
            // passes here but fails the inner non-null check.
            if (manager.isOnline() && (manager.locale == null || !manager.locale.equals("en_IN"))) {
                if ("en_IN".startsWith("en")) {
                    // Same base language: drop the stored translations instead of loading new ones.
                    if (manager.locale != null && !manager.locale.equals("en_IN")) {
                        // commit writes the cleared "translation" preferences synchronously before
                        // the in-memory state is reset.
                        SharedPreferences preferences = manager.activity.getSharedPreferences(
                                "translation", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.clear();
                        editor.commit();

                        manager.translations = null;
                        manager.locale = null;

                        // locale was just set to null, so the selected language becomes null, and
                        // removeInterestedLocale then receives whatever getSelectedLanguage
                        // returns.
                        manager.setSelectedLanguage(manager.locale);
                        manager.removeInterestedLocale(manager.getSelectedLanguage());

                        if (manager.callback != null) {
                            // The callback is optional; onNoData tells it no translation data is
                            // loaded.
                            manager.callback.onNoData();
                        }
                    }
                } else {
                    manager.activity.runOnUiThread(new ShowProgressTask(manager, "en_IN"));
                }
            }
        } else if (selectedLanguage.equals("Other")) {
            System.out.println("LanguageManager.showSelectYourCountryLanguageDialog(...).new OnClickListener() {...}.onClick() Other");
            final LanguageSelectListener _dialog_ = this;
            ConnectCallback callback = new ConnectCallback(_dialog_,
                    remoteLanguages);

            // The confirm dialog is built on the UI thread, and the ConnectCallback carries
            // remoteLanguages for the follow-up.
            manager.activity.runOnUiThread(new ConfirmDialogTask(manager,
                    "Sorry!,There are no more language are available to use.",
                    "We are currently working on various language.\nWould you like to help us in translating them?",
                    callback));
        } else {
            // Every other item must contain "(key)". For example, "Hindi (hi)" gives startIndex 6
            // and endIndex 9, so substring(7, 9) is "hi". Without parentheses, the end index is -1
            // and substring throws.
            int startIndex = selectedLanguage.indexOf("(");
            int endIndex = selectedLanguage.indexOf(")");
            String localeKey = selectedLanguage.substring(startIndex + 1, endIndex);
            // The locale is marked as interested before its source is known. If neither lookup has
            // the key, nothing further happens.
            manager.addInterestedLocale(localeKey);

            // Installed translations win: a key present in both maps is loaded locally.
            if (installedLanguages.has(localeKey)) {
                final LanguageSelectListener _dialog_ = this;
                final String _languageKey_ = localeKey;
                // The progress dialog cannot be cancelled by the user and is handed to
                // LoadCallback together with the key.
                final ProgressDialog _progressDialog_ = new ProgressDialog(manager.activity);
                _progressDialog_.setMessage("Loading Translations. Please wait...");
                _progressDialog_.setIndeterminate(false);
                _progressDialog_.setCancelable(false);
                _progressDialog_.show();

                LoadCallback loadCallback = new LoadCallback(_dialog_, _progressDialog_, _languageKey_);
                TranslationManager.loadTranslation(manager, manager.packageName, localeKey, loadCallback);
            } else if (availableLanguages.has(localeKey)) {
                final LanguageSelectListener _dialog_ = this;
                final ArrayList languages = languageNames;

                final ProgressDialog _progressDialog_ = new ProgressDialog(manager.activity);
                _progressDialog_.setMessage("Loading Translations. Please wait...");
                _progressDialog_.setIndeterminate(false);
                _progressDialog_.setCancelable(false);
                _progressDialog_.show();
                // The three lookups and the names list travel to RemoteLoadCallback, which
                // receives the result of Translator.fetchTranslation.
                final JSONObject _localeLookup_ = installedLanguages;
                final JSONObject _remoteLookup_ = availableLanguages;
                final JSONObject _reverseLookup_ = remoteLanguages;

                RemoteLoadCallback remoteCallback = new RemoteLoadCallback(_dialog_, _progressDialog_,
                        languages, _localeLookup_, _remoteLookup_, _reverseLookup_);
                Translator.fetchTranslation(manager.packageName, localeKey, remoteCallback);
            }
        }
    }
}
