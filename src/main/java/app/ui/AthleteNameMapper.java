/*
 * Maps a favourite-athlete Graph object to its "name" property as text, giving null only when the
 * object itself is null.
 */
package app.ui;

import com.facebook.model.GraphObject;

final class AthleteNameMapper implements GraphObjectConverter<String> {
    private ExperienceFactory profile;

    AthleteNameMapper(ExperienceFactory profile) {
        this.profile = profile;
    }

    @Override
    public final String convert(GraphObject athlete) {
        return athlete == null ? null : String.valueOf(athlete.getProperty("name"));
    }
}
