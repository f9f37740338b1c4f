package com.facebook.model;

import org.json.JSONObject;

/**
 * Stand-in for the Facebook Android SDK 3.x GraphMultiResult: a Graph API list answer, whose items
 * are under "data".
 */
public class GraphMultiResult extends GraphObject {

    public GraphMultiResult(JSONObject json) {
        super(json);
    }

    public final GraphObjectList<GraphObject> getData() {
        return getPropertyAsList("data", GraphObject.class);
    }
}
