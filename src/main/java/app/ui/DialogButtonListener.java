/*
 * A click handler that passes the three stored JSON objects to host.showLanguageChooser and then
 * dismisses the stored dialog, in that order.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import org.json.JSONObject;

final class DialogButtonListener implements View.OnClickListener {

	private TranslationManager host;
	private final JSONObject hardLang;
	private final JSONObject easyLang;
	private final JSONObject medLang;
	private final Dialog dialog;
	
	DialogButtonListener (TranslationManager host, JSONObject hardLang, JSONObject easyLang, JSONObject medLang, Dialog dialog) {
		this.host = host;
		this.hardLang = hardLang;
		this.easyLang = easyLang;
		this.medLang = medLang;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		host.showLanguageChooser(hardLang, easyLang, medLang);
		dialog.dismiss();
	}

}
