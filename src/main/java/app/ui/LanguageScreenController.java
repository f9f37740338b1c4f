/*
 * Handles the click that confirms a chosen language: it closes the choice dialog, shows a progress
 * dialog that cannot be cancelled, then posts the translation JSON with the chosen locale through
 * Translator.
 */
package app.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import org.json.JSONObject;

final class LanguageScreenController implements View.OnClickListener {
	TranslationManager owner;
	private final Dialog dialog;
	private final JSONObject info;
	private final JSONObject payload;

	LanguageScreenController(TranslationManager languageScreen,
			Dialog dialog, JSONObject translation, JSONObject selectedLanguage) {
		owner = languageScreen;
		this.dialog = dialog;
		payload = translation;
		info = selectedLanguage;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();

		// The progress dialog is handed to LanguageChangeCallback, which is then the only holder
		// able to close it.
		ProgressDialog progress = new ProgressDialog(owner.activity);

		progress.setMessage("please wait...");
		progress.setCancelable(false);
		progress.show();

		String payloadString = payload.toString();
		// optString does not throw when "locale" is missing, so the post still runs.
		String locale = info.optString("locale");

		Translator.postTranslation(owner.packageName, locale,
				payloadString, new LanguageChangeCallback(this, progress));
	}
}
