/*
 * Shows a progress dialog the user cannot cancel on the host's activity, then starts fetching the
 * translation for the key under the host's package name, passing the key and dialog to
 * LanguageChangeCallback2.
 */
package app.ui;

import android.app.ProgressDialog;

final class ShowProgressTask implements Runnable {
	final TranslationManager host;
	private final String key;

	ShowProgressTask(TranslationManager languageScreen, String key2) {
		this.host = languageScreen;
		key = key2;
	}

	@Override
	public final void run() {
		final ProgressDialog progress = new ProgressDialog(host.activity);
		progress.setMessage("please wait...");

		progress.setCancelable(false);
		progress.show();
		Translator.fetchTranslation(host.packageName, key,
				new LanguageChangeCallback2(this,key,progress));
	}
}
