package app.ui;

final class FontDownloadCallback implements AdsListener {

    private LanguageLoader parent;
    private final AdsListener callback;

    FontDownloadCallback(LanguageLoader loader) {
        parent = loader;
        this.callback = null;
    }

    @Override
    public final void onSuccess(String content) {

    }

    @Override
    public final void onFail2(String reason) {
        // Only when translations are loaded: a failed font download clears translations and
        // locale, then the stored translation, and the game reloads its labels in English.
        if (parent.owner.translations != null) {

            parent.owner.translations = null;
            parent.owner.locale = null;

            parent.owner.setSelectedLanguage(parent.owner.locale);

            TranslationManager.clearTranslation(parent.owner);
            TranslationManager.notifyLanguageReset(parent.owner);
            System.out.println("unable to download font, reseted to default language.");
        }
    }
}
