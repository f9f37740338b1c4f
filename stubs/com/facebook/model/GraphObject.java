package com.facebook.model;

import com.facebook.FacebookException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook Android SDK 3.x GraphObject: a JSON object from the Graph API. A
 * property is the JSON value itself (nested objects are JSONObjects); getPropertyAs and
 * getPropertyAsList wrap nested objects and lists as graph objects.
 */
public class GraphObject {
    private final JSONObject json;

    public GraphObject(JSONObject json) {
        this.json = json;
    }

    public final Object getProperty(String name) {
        Object value = json.opt(name);
        return value == JSONObject.NULL ? null : value;
    }

    public final <T extends GraphObject> T getPropertyAs(String name, Class<T> graphObjectClass) {
        Object value = getProperty(name);
        return value instanceof JSONObject ? new GraphObject((JSONObject) value).cast(graphObjectClass) : null;
    }

    public final <T extends GraphObject> GraphObjectList<T> getPropertyAsList(String name, Class<T> graphObjectClass) {
        Object value = getProperty(name);
        return value instanceof JSONArray ? new GraphObjectList<GraphObject>((JSONArray) value).castToListOf(graphObjectClass) : null;
    }

    /**
     * The same JSON seen as another graph object type; each type has a (JSONObject) constructor.
     */
    public final <T extends GraphObject> T cast(Class<T> graphObjectClass) {
        try {
            return graphObjectClass.getConstructor(JSONObject.class).newInstance(json);
        } catch (Exception e) {
            throw new FacebookException(e);
        }
    }
}
