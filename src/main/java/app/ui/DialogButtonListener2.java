/*
 * Click handler for a translation dialog button. If TranslationManager.selectedLocales has
 * entries, it opens the review dialog for them. Otherwise it posts data as a translation for
 * localeConfig's "locale" under the owner's packageName. The dialog is dismissed in both cases.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import org.json.JSONObject;

final class DialogButtonListener2 implements View.OnClickListener {
	private TranslationManager owner;
	private final JSONObject localeConfig;

	private final JSONObject data;

	private final Dialog dialog;

	DialogButtonListener2(TranslationManager owner, JSONObject localeConfig,
			JSONObject data, Dialog dialog) {
		this.owner = owner;
		this.localeConfig = localeConfig;
		this.data = data;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		if (TranslationManager.selectedLocales.size() > 0) {
			TranslationManager.showReviewDialog(owner, localeConfig,
					TranslationManager.selectedLocales);
		} else {
			localeConfig.optString("font-link");
			TranslationManager.postTranslation(owner, owner.packageName,
					localeConfig.optString("locale"), data.toString());
		}
		dialog.dismiss();
	}
}
