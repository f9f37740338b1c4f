/*
 * Converts each GraphObject into a new WorkExperience, which accepts null input; nothing is kept
 * between calls.
 */
package app.ui;

import com.facebook.model.GraphObject;

final class WorkExperienceMapper implements GraphObjectConverter<WorkExperience> {

    private ExperienceFactory source;

    WorkExperienceMapper(ExperienceFactory source) {
        this.source = source;
    }

    @Override
    public WorkExperience convert(GraphObject in) {
        return new WorkExperience(in);
    }
}
