/*
 * Turns a language Graph object into a StringPair3 with its "id" as first and "name" as second; a
 * null object gives a pair whose two fields are null.
 */
package app.ui;

import com.facebook.model.GraphObject;

final class ProfileLanguageMapper implements GraphObjectConverter<StringPair3> {

    private ExperienceFactory profile;

    ProfileLanguageMapper(ExperienceFactory profile) {
        this.profile = profile;
    }

    @Override
    public final StringPair3 convert(GraphObject language) {
        StringPair3 lang = new StringPair3();
        lang.first = language == null ? null : String.valueOf(language.getProperty("id"));
        lang.second = language == null ? null : String.valueOf(language.getProperty("name"));
        return lang;
    }

}
