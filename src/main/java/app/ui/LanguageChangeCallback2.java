/*
 * Handles the reply to a language-change request. It parses the JSON, stores the translations and
 * locale on the host and saves them. It then either downloads a missing font or announces the
 * language reset. On malformed JSON it clears the host's translation state, announces the reset
 * and shows a toast. The progress dialog is dismissed after success, a parse failure or a failed
 * request.
 */
package app.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

final class LanguageChangeCallback2 implements AdsListener {
    private final String language;
    private final ProgressDialog progressDialog;
    final ShowProgressTask outer;

    LanguageChangeCallback2(ShowProgressTask showProgressTask, String language,
            ProgressDialog progressDialog) {
        this.outer = showProgressTask;
        this.language = language;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onSuccess(String response) {
        try {
            JSONObject responseObject = new JSONObject(response);
            // "content" holds JSON text nested as a string, so it is parsed a second time.
            this.outer.host.translations = new JSONObject(responseObject.getString("content"));
            this.outer.host.locale = this.language;
            TranslationManager.saveTranslation(this.outer.host, responseObject.getString("pkg"),
                    this.outer.host.translations, this.outer.host.locale,
                    responseObject.getString("font-link"), responseObject.optString("char_set"));
            this.outer.host.setSelectedLanguage(this.language);
            if (TranslationManager.isFontMissing(this.outer.host)) {
                // When the font is missing, the font download gets a callback that holds this
                // object instead of the reset being announced here.
                this.outer.host.downloadFont(new TranslationChangeCallback(this));
            } else {
                TranslationManager.notifyLanguageReset(this.outer.host);
            }
        } catch (JSONException e) {
            this.outer.host.translations = null;
            this.outer.host.locale = null;
            TranslationManager.clearTranslation(this.outer.host);
            TranslationManager.notifyLanguageReset(this.outer.host);
            e.printStackTrace();
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.outer.host.activity,
                    "Unable to change your language. Try again later!", 0).show();
        }
        this.progressDialog.dismiss();
    }

    @Override
    public final void onFail2(String string) {
        this.progressDialog.dismiss();
    }
}
