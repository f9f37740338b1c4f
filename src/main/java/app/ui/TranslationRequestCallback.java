/*
 * Finishes a translation request and, when needed, a font download before the wrapped listener
 * hears the result. On success a missing font is downloaded first and the listener is told through
 * that download's callback. A null listener is allowed and is simply not called.
 */
package app.ui;

final class TranslationRequestCallback implements AdsListener {

    private final String key;

    final TranslationManager owner;

    private final AdsListener callback;
    private final String name;

    TranslationRequestCallback(TranslationManager owner, AdsListener callback, String name, String key) {

        this.owner = owner;

        this.callback = callback;
        this.key = name;
        this.name = key;
    }

    @Override
    public final void onSuccess(String message) {

        // download font, if there is one
        if (TranslationManager.isFontMissing(owner))
            owner.downloadFont(new DefaultFontCallback(this, callback));
        else if (callback != null)
            callback.onSuccess(message);
    }

    @Override
    public final void onFail2(String error) {

        // if its just a font update do this
        if (owner.translations != null && owner.locale != null && owner.getFontUrl() != null
                && owner.getFontFile() == null) {
            // A failure with translations, locale and font URL present but no font file is handled
            // as a font download only.
            owner.downloadFont(new FontFallbackCallback(this, callback));
        }
        // update translation json file
        else if (owner.isOnline())
            Translator.fetchTranslation(key, name, new FontConfigCallback(this, name, key, callback));
        else if (callback != null)
            callback.onFail2("internet not connected");
    }
}
