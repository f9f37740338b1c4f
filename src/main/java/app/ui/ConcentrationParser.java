package app.ui;

import com.facebook.model.GraphObject;

/**
 * Reads the name of one concentration (subject) of an education entry.
 */
final class ConcentrationParser implements GraphObjectConverter<String> {
    private EducationEntry entry;

    ConcentrationParser(EducationEntry entry) {
        this.entry = entry;
    }

    @Override
    public final String convert(GraphObject concentration) {
        return concentration == null ? null : String.valueOf(concentration.getProperty("name"));
    }
}
