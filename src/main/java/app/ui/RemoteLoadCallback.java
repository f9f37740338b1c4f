/*
 * Ends the fetch of a remote translation: both outcomes first dismiss the progress dialog, then
 * success passes the fetched JSON and the three language objects to
 * TranslationManager.showTranslationDialog with the owner's manager, and failure shows a short
 * toast on the manager's activity.
 */
package app.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Receives a fetched under-work translation and opens the review dialog with it, keeping the three
 * language lists so that the dialog's back button can return to the chooser.
 */
final class RemoteLoadCallback implements AdsListener {
    private final ProgressDialog progressDialog;
    private final ArrayList languageNames;
    private final JSONObject installedLanguages;
    private final JSONObject availableLanguages;
    private final JSONObject remoteLanguages;
    private LanguageSelectListener owner;

    RemoteLoadCallback(LanguageSelectListener listener, ProgressDialog dialog, ArrayList languageNames,
                       JSONObject installedLanguages, JSONObject availableLanguages, JSONObject remoteLanguages) {
        this.owner = listener;
        this.progressDialog = dialog;
        this.languageNames = languageNames;
        this.installedLanguages = installedLanguages;
        this.availableLanguages = availableLanguages;
        this.remoteLanguages = remoteLanguages;
    }

    @Override
    public final void onSuccess(String json) {
        // Dismissed before the review dialog opens, since nothing else here closes it.
        progressDialog.dismiss();
        TranslationManager.showTranslationDialog(owner.manager, json, installedLanguages, availableLanguages, remoteLanguages);
    }

    @Override
    public final void onFail2(String error) {
        // The error text passed in is not shown; the user only sees the fixed message.
        progressDialog.dismiss();
        Toast.makeText(owner.manager.activity, "Unable to fetch translation. Try again later!", Toast.LENGTH_SHORT).show();
    }
}
