/*
 * Wraps a Graph API GraphObject as an album record by copying each known property into a field
 * once, at construction. Text fields go through stringProperty. The "from" reference, count,
 * timestamps and upload flag are read with GraphWrapper helpers. The source object itself is kept
 * too. For a null source, every reference field stays null and the primitive fields keep their
 * defaults of 0 and false.
 */
package app.ui;

import com.facebook.model.GraphObject;

public final class FacebookAlbum {
    private String id;
    private Company fromUser;
    private String displayName;
    private String description;
    private String location;
    private String link;
    private Integer count;
    private String privacy;
    private String coverPhoto;
    private String type;
    private long createdTime;
    private long updatedTime;
    private boolean canUpload;
    private final GraphObject source;

    FacebookAlbum(GraphObject paramGraphObject) {
        // The explicit nulls make a null source yield an empty record. createdTime, updatedTime
        // and canUpload are not set here and stay 0, 0 and false.
        this.id = null;
        this.fromUser = null;
        this.displayName = null;
        this.description = null;
        this.location = null;
        this.link = null;
        this.count = null;
        this.privacy = null;
        this.coverPhoto = null;
        this.type = null;
        this.source = paramGraphObject;
        // Returning here means neither GraphWrapper nor stringProperty is ever handed a null
        // object.
        if (paramGraphObject == null) {
            return;
        }
        // If getProperty returns null, the field stays a null reference. This holds for every
        // string field below.
        String obj = paramGraphObject == null ? null : stringProperty(paramGraphObject, "id");
        this.id = obj;
        this.fromUser = GraphWrapper.getReferenceProperty(paramGraphObject, "from");
        obj = paramGraphObject == null ? null : stringProperty(paramGraphObject, "name");
        this.displayName = obj;
        obj = paramGraphObject == null ? null : stringProperty(paramGraphObject, "description");
        this.description = obj;
        obj = paramGraphObject == null ? null : stringProperty(paramGraphObject, "location");
        this.location = obj;
        obj = paramGraphObject == null ? null : stringProperty(paramGraphObject, "link");
        this.link = obj;
        // The count is kept as a boxed Integer, so it holds whatever the helper returns, including
        // null.
        Integer objI = GraphWrapper.getIntegerProperty(paramGraphObject, "count");
        this.count = objI;
        obj = paramGraphObject == null ? null : stringProperty(paramGraphObject, "privacy");
        this.privacy = obj;
        obj = paramGraphObject == null ? null : stringProperty(paramGraphObject, "cover_photo");
        this.coverPhoto = obj;
        obj = paramGraphObject == null ? null : stringProperty(paramGraphObject, "type");
        this.type = obj;
        // Both timestamps come back as primitive longs from GraphWrapper and are stored unchanged.
        long objT = GraphWrapper.getLongProperty(paramGraphObject, "created_time");
        this.createdTime = objT;
        objT = GraphWrapper.getLongProperty(paramGraphObject, "updated_time");
        this.updatedTime = objT;
        boolean objB = GraphWrapper.getBooleanProperty(paramGraphObject, "can_upload");
        this.canUpload = objB;
    }

    /**
     * Turns any non-null property value into text with String.valueOf, so a numeric 42 becomes
     * "42". A missing property gives null rather than the text "null".
     */
    private static String stringProperty(GraphObject graphObject, String name) {
        Object value = graphObject.getProperty(name);
        return value == null ? null : String.valueOf(value);
    }
}
