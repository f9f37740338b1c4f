/*
 * Handles the outcome of a font load. On success it passes the owner's current translations on as
 * JSON text. On failure it drops translations and locale, runs the TranslationManager clear and
 * reset steps, shows a toast and then forwards the failure.
 */
package app.ui;

import android.widget.Toast;

final class DefaultFontCallback implements AdsListener {
	private TranslationRequestCallback owner;
	private final AdsListener callback;

	DefaultFontCallback(final TranslationRequestCallback paramTranslationRequestCallback,
			final AdsListener paramPackageResolutionCallback) {
		this.owner = paramTranslationRequestCallback;
		this.callback = paramPackageResolutionCallback;
	}

	@Override
	public final void onSuccess(final String paramString) {
		if (this.callback != null) {
			// The incoming string is ignored; the stored translations object is serialized and
			// sent instead.
			this.callback.onSuccess(owner.owner.translations.toString());
		}
	}

	@Override
	public final void onFail2(final String paramString) {
		// Both fields are nulled before the TranslationManager calls, so those calls see the
		// default-language state.
		this.owner.owner.translations = null;
		this.owner.owner.locale = null;
		TranslationManager.clearTranslation(this.owner.owner);
		TranslationManager.notifyLanguageReset(this.owner.owner);
		Toast.makeText(this.owner.owner.activity, "font is missing, setted to default language.",
				Toast.LENGTH_SHORT).show();
		if (this.callback != null) {
			this.callback.onFail2(paramString);
		}
	}
}
