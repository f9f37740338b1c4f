package app.ui;

import com.facebook.model.GraphObject;

/**
 * Reads one person an education entry was shared with, as a name and id pair.
 */
final class WithParser implements GraphObjectConverter<Company> {
    private EducationEntry entry;

    WithParser(EducationEntry entry) {
        this.entry = entry;
    }

    @Override
    public final Company convert(GraphObject person) {
        return person == null ? null : GraphWrapper.toReference(person);
    }
}
