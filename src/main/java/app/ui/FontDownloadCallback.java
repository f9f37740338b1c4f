package app.ui;

final class FontDownloadCallback implements CrossDialog.AdsListener {

    private LanguageLoader parent;
    private final CrossDialog.AdsListener callback;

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
        // locale, then reloads stored and default languages.
        if (parent.owner.translations != null) {

            parent.owner.translations = null;
            parent.owner.locale = null;

            parent.owner.setSelectedLanguage(parent.owner.locale);

            parent.owner.loadStoredLanguages();
            parent.owner.loadDefaultLanguageTranslations();
            System.out.println("unable to download font, reseted to default language.");
        }
    }
}
