/*
 * Builds a flat profile from a Graph API user, all at construction. Plain values are read straight
 * off the user, list values go through GraphWrapper with one small mapper per kind of entry, and
 * nested objects such as age range, currency and picture are unpacked by hand. Every mapper
 * receives this object while it is still being built. The nested FieldsBuilder turns a set of
 * field names into the "fields" parameter Bundle for a Graph request.
 */
package app.ui;

import android.os.Bundle;

import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONObject;

public final class ExperienceFactory implements ListenerCallback {

    private final GraphUser user;
    public String userId;
    public String userName;
    public String firstName;
    public String middleName;
    public String lastName;
    public String gender;
    private String locale;
    private ArrayList<StringPair3> languages;
    private String link;
    private String username;
    private StringPair2 ageRange;
    private String thirdPartyId;
    private Boolean installed;
    private Integer timezone;
    private String updatedTime;
    private Boolean verified;
    private String bio;
    private String birthday;
    private PhotoParser cover;
    private String currency;
    private ArrayList<EducationEntry> education;
    public String email;
    private String hometown;
    private LocationFactory location;
    private String political;
    private ArrayList<String> favoriteAthletes;
    private ArrayList<String> favoriteTeams;
    public String pictureUrl;
    private String quotes;
    private String relationshipStatus;
    private String religion;
    private String website;
    private ArrayList<WorkExperience> work;

    public ExperienceFactory(GraphUser user) {
        this.user = user;
        // Because String.valueOf is used, a property whose value is null becomes the text "null";
        // only a null user leaves these fields null.
        this.userId = user == null ? null : String.valueOf(user.getProperty("id"));
        this.userName = user == null ? null : String.valueOf(user.getProperty("name"));
        this.firstName = user == null ? null : String.valueOf(user.getProperty("first_name"));
        this.middleName = user == null ? null : String.valueOf(user.getProperty("middle_name"));
        this.lastName = user == null ? null : String.valueOf(user.getProperty("last_name"));
        this.gender = user == null ? null : String.valueOf(user.getProperty("gender"));
        this.locale = user == null ? null : String.valueOf(user.getProperty("locale"));
        this.languages = GraphWrapper.getMappedPropertyList(user, "languages", new ProfileLanguageMapper(this));
        this.link = user == null ? null : String.valueOf(user.getProperty("link"));
        this.username = user == null ? null : String.valueOf(user.getProperty("username"));
        GraphObject ageRangeObj = user == null ? null : user.getPropertyAs("age_range", GraphObject.class);
        // ageRange is set only when an age_range object exists and otherwise stays null.
        if (ageRangeObj != null) {
            this.ageRange = new StringPair2(ageRangeObj == null ? null : String.valueOf(ageRangeObj.getProperty("min")),
                    ageRangeObj == null ? null : String.valueOf(ageRangeObj.getProperty("max")));
        }
        this.thirdPartyId = user == null ? null : String.valueOf(user.getProperty("third_party_id"));
        this.installed = GraphWrapper.getBooleanProperty(user, "installed");
        this.timezone = GraphWrapper.getIntegerProperty(user, "timezone");
        this.updatedTime = user == null ? null : String.valueOf(user.getProperty("updated_time"));
        this.verified = GraphWrapper.getBooleanProperty(user, "verified");
        this.bio = user == null ? null : String.valueOf(user.getProperty("bio"));
        this.birthday = user == null ? null : String.valueOf(user.getProperty("birthday"));
        GraphObject coverObj = user == null ? null : user.getPropertyAs("cover", GraphObject.class);
        // The PhotoParser is made even when coverObj is null, so cover is never null.
        this.cover = new PhotoParser(coverObj);
        // curObj is reused: it first holds the currency object, then its user_currency value as
        // text, so the String cast below sees only a String or null. A currency value that is not
        // a JSONObject throws ClassCastException.
        Object curObj = null;
        if (user != null && (curObj = (JSONObject) user.getProperty("currency")) != null) {
            curObj = String.valueOf(((JSONObject) curObj).opt("user_currency"));
        }
        this.currency = (String) curObj;
        this.education = GraphWrapper.getMappedPropertyList(user, "education", new EducationMapper(this));
        this.email = user == null ? null : String.valueOf(user.getProperty("email"));
        this.hometown = user == null ? null : String.valueOf(user.getProperty("hometown"));
        GraphObject locOb = user == null ? null : user.getPropertyAs("location", GraphObject.class);
        this.location = LocationFactory.fromGraphObject(locOb);
        this.political = user == null ? null : String.valueOf(user.getProperty("political"));
        this.favoriteAthletes = GraphWrapper.getMappedPropertyList(user, "favorite_athletes", new AthleteNameMapper(this));
        this.favoriteTeams = GraphWrapper.getMappedPropertyList(user, "favorite_teams", new FacebookNameMapper(this));
        GraphObject picObj = user == null ? null : user.getPropertyAs("picture", GraphObject.class);
        JSONObject picData;
        // pictureUrl stays null unless the picture has a "data" object; a data value of another
        // type throws ClassCastException.
        if (picObj != null && (picData = (JSONObject) picObj.getProperty("data")) != null) {
            this.pictureUrl = String.valueOf(picData.opt("url"));
        }
        this.quotes = user == null ? null : String.valueOf(user.getProperty("quotes"));
        this.relationshipStatus = user == null ? null : String.valueOf(user.getProperty("relationship_status"));
        this.religion = user == null ? null : String.valueOf(user.getProperty("religion"));
        this.website = user == null ? null : String.valueOf(user.getProperty("website"));
        this.work = GraphWrapper.getMappedPropertyList(user, "work", new WorkExperienceMapper(this));
    }

    /**
     * Holds the request parameters ready to pass along with a Graph call.
     */
    public static final class FieldsBuilder {
        public final Bundle params;

        /**
         * The field list is joined once here, so names added to the FieldSet after construction
         * are not sent.
         */
        private FieldsBuilder(FieldSet fieldSet) {
            this.params = new Bundle();
            // Requested fields go out as one comma-separated "fields" parameter
            this.params.putString("fields", GraphWrapper.join(fieldSet.fields.iterator(), ","));
        }

        /**
         * Public way in that delegates to the private constructor; the byte is not read.
         */
        public FieldsBuilder(FieldSet fieldSet, byte marker) {
            this(fieldSet);
        }

        public static final class FieldSet {
            /**
             * A HashSet drops duplicates, so adding "id" twice sends "id" once, and the joined
             * order follows the set's iteration order rather than insertion order.
             */
            public HashSet<String> fields = new HashSet();
        }

    }
}
