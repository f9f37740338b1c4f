/*
 * Wraps each education Graph object in a new EducationEntry, handing a null object to that
 * constructor unchanged.
 */
package app.ui;

import com.facebook.model.GraphObject;

final class EducationMapper implements GraphObjectConverter<EducationEntry> {

    private ExperienceFactory profile;

    EducationMapper(ExperienceFactory profile) {
        this.profile = profile;
    }


    @Override
    public final EducationEntry convert(GraphObject education) {
        return new EducationEntry(education);
    }

}
