/*
 * Handles the response to a translation request for one locale and package name. On success it
 * parses the response JSON and takes its nested "content" string as the manager's translation
 * object. It then records the locale, saves both with the optional font link and character set,
 * and starts a font download when the locale has no font file yet. A failure only logs, and any
 * translations loaded earlier stay in place.
 */
package app.ui;

import java.io.File;

import org.json.JSONObject;

final class LanguageLoader implements AdsListener {

    /**
     * Owner instance for accessing outer class members.
     */
    final TranslationManager owner;

    /**
     * Stores the locale string for language translation.
     */
    private final String locale;

    /**
     * Stores the package name associated with language data.
     */
    private final String packageName;

    /**
     * A listener to notify about the asynchronous operation result.
     */
    private final AdsListener callback;

    LanguageLoader(TranslationManager manager, String locale, String packageName) {
        owner = manager;
        this.locale = locale;
        this.packageName = packageName;
        this.callback = null;
    }

    @Override
    public final void onSuccess(String content) {
        try {
            JSONObject json1 = new JSONObject(content);

            owner.translations = new JSONObject(json1.getString("content"));

            owner.locale = locale;

            // optString keeps font-link and char_set optional. getString above throws when content
            // is missing, which sends control to the catch block.
            TranslationManager.saveTranslation(owner, packageName, owner.translations, owner.locale, json1.optString("font-link"), json1.optString("char_set"));

            String fileName = owner.locale + ".ttf";
            // The font file is named after the locale, e.g. "de.ttf", in the app's files
            // directory. An existing file is reused, so each locale's font is fetched only while
            // it is absent.
            File file = new File(owner.activity.getFilesDir(), fileName);

            if (!file.exists()) {
                owner.downloadFont(new FontDownloadCallback(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (owner.translations != null) {
                System.out.println("reseted to previous language.");
            }
        }
    }

    @Override
    public final void onFail2(String reason) {

        System.out.println("Unable to initailze for package name " + packageName + " and local " + locale);

        if (owner.translations != null) {
            System.out.println("reseted to previous language.");
        }
    }
}
