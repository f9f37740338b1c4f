/*
 * Handles the reply to a translation request for one locale and package. On success it parses the
 * reply, stores the "content" translations and the locale on the owner's owner, and saves them
 * with the font link and character set. It then reports success at once if "<locale>.ttf" already
 * exists in the app's files directory. Otherwise it starts a font download whose result goes
 * through ForwardingCallback. Parse errors, save errors and request failures all reach the
 * callback's onFail2.
 */
package app.ui;

import java.io.File;

import org.json.JSONObject;

final class FontConfigCallback implements AdsListener {
	final TranslationRequestCallback owner;
	private final String locale;
	private final String packageName;
	private final AdsListener callback;

	FontConfigCallback(final TranslationRequestCallback paramTranslationRequestCallback,
			final String paramString, final String paramString2,
			final AdsListener paramPackageResolutionCallback) {
		this.owner = paramTranslationRequestCallback;
		this.locale = paramString;
		this.packageName = paramString2;
		this.callback = paramPackageResolutionCallback;
	}

	@Override
	public final void onSuccess(final String paramString) {
		try {
			final JSONObject localJSONObject = new JSONObject(paramString);
			// "content" holds a JSON object encoded as a string, so it is parsed a second time.
			this.owner.owner.translations = new JSONObject(localJSONObject.getString("content"));
			this.owner.owner.locale = this.locale;
			// optString gives an empty string when "font-link" or "char_set" is absent, so the
			// save still runs.
			TranslationManager.saveTranslation(this.owner.owner, this.packageName, this.owner.owner.translations, this.owner.owner.locale,
					localJSONObject.optString("font-link"), localJSONObject.optString("char_set"));

			// For locale "fr" this checks files/fr.ttf. The font file's presence decides whether a
			// download is needed.
			final File localFile = new File(
					this.owner.owner.activity.getFilesDir(),
					new StringBuilder(String.valueOf(this.owner.owner.locale)).append(".ttf").toString());
			if (localFile.exists()) {
				if (this.callback != null) {
					this.callback.onSuccess(paramString);
				}
				return;
			}
			// The download runs only when the font file is missing. Success is reported later, by
			// the forwarding callback.
			this.owner.owner.downloadFont(new ForwardingCallback(this, this.callback));
		} catch (Exception localException) {
			localException.printStackTrace();
			if (this.callback != null) {
				this.callback.onFail2(localException.getMessage());
			}
		}
	}

	@Override
	public final void onFail2(final String paramString) {
		// The failure is logged with the package and locale, then forwarded unchanged.
		System.out.println("Unable to initailze for package name " + this.packageName + " and local " + this.locale);
		if (this.callback != null) {
			this.callback.onFail2(paramString);
		}
	}
}
