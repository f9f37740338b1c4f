/*
 * Wraps a font-download callback. Success is passed through untouched. Failure resets the owner to
 * no locale and no translations, applies that empty selection, runs the TranslationManager clear
 * and reset steps, shows a toast and forwards the failure.
 */
package app.ui;

import android.widget.Toast;

final class FontFallbackCallback implements AdsListener {
	private TranslationRequestCallback owner;
	private final AdsListener callback;

	FontFallbackCallback(final TranslationRequestCallback paramTranslationRequestCallback,
			final AdsListener paramPackageResolutionCallback) {
		this.owner = paramTranslationRequestCallback;
		this.callback = paramPackageResolutionCallback;
	}

	@Override
	public final void onSuccess(final String paramString) {
		if (this.callback != null) {
			this.callback.onSuccess(paramString);
		}
	}

	@Override
	public final void onFail2(final String paramString) {
		// The locale is nulled first, so the setSelectedLanguage call below receives null.
		this.owner.owner.locale = null;
		this.owner.owner.translations = null;
		this.owner.owner.setSelectedLanguage(this.owner.owner.locale);
		TranslationManager.clearTranslation(this.owner.owner);
		TranslationManager.notifyLanguageReset(this.owner.owner);
		Toast.makeText(this.owner.owner.activity, "font is missing, setted to default language.",
				Toast.LENGTH_SHORT).show();
		if (this.callback != null) {
			this.callback.onFail2(paramString);
		}
	}
}
