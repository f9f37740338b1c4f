/*
 * Reads one work entry from a GraphObject into employer, location, position name, description and
 * start and end dates. A null source leaves every text field null.
 */
package app.ui;

import com.facebook.model.GraphObject;

import org.json.JSONObject;

public final class WorkExperience {

    private Company employer;
    private LocationFactory location;
    private String position;
    private String description;
    private String startDate;
    private String endDate;

    WorkExperience(GraphObject src) {
        this.employer = GraphWrapper.getReferenceProperty(src, "employer");
        // A null source passes null on to the location factory.
        this.location = LocationFactory.fromGraphObject(src == null ? null : src.getPropertyAs("location", GraphObject.class));

        JSONObject pos = (JSONObject) (src == null ? null : src.getProperty("position"));
        // A position without a name key yields the text "null", not a Java null.
        this.position = pos != null ? String.valueOf(pos.opt("name")) : null;
        // String.valueOf turns a missing property into the text "null", so only a null source
        // leaves these fields null.
        this.description = src == null ? null : String.valueOf(src.getProperty("description"));
        this.startDate = src == null ? null : String.valueOf(src.getProperty("start_date"));
        this.endDate = src == null ? null : String.valueOf(src.getProperty("end_date"));
    }
}
