/*
 * Static entry points for the translation service; each checks its arguments and, when they pass,
 * starts a TranslateTask against baseUrl, otherwise it does nothing and never calls the callback.
 */
package app.ui;

import org.json.JSONObject;

public final class Translator {

    public static String baseUrl = "https://www.translate-service.example/translate/";

    public static void translate(final String pkg, final LanguageFetchListener callback) {
        if (pkg != null && pkg.length() > 0) {
            new TranslateTask(baseUrl + "translate.php", "POST", pkg, null, null, null, callback).execute(new String[0]);
        }
    }

    public static void fetchTranslation(final String pkg, final String code, final AdsListener callback) {
        // code must be at least two characters, so "e" is rejected and "en" accepted.
        if (pkg != null && pkg.length() > 0 && code != null && code.length() > 1) {
            new TranslateTask(baseUrl + "translate.php", "POST", pkg, code, "fetch", null, callback).execute(new String[0]);
        }
    }

    public static void postTranslation(final String pkg, final String code, final String json, final AdsListener callback) {
        try {
            // json must parse as a JSONObject and is sent re-serialized; a parse error is only
            // printed, so the callback is never told.
            if (pkg != null && pkg.length() > 0 && code != null && code.length() > 1 && json != null && json.length() > 1) {
            	JSONObject data = new JSONObject(json);
                new TranslateTask( baseUrl + "posttranslate.php", "POST", pkg, code, null, data.toString(), callback).execute(new String[0]);
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }
}
