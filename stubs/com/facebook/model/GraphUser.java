package com.facebook.model;

import org.json.JSONObject;

/**
 * Stand-in for the Facebook Android SDK 3.x GraphUser: a graph object that is a user.
 */
public class GraphUser extends GraphObject {

    public GraphUser(JSONObject json) {
        super(json);
    }
}
