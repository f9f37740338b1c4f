/*
 * Unlike the SDK's GraphObjectList interface, a list copying only the array's JSONObject items.
 */
package com.facebook.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Stand-in for the Facebook Android SDK 3.x GraphObjectList: a JSON array of graph objects.
 */
public class GraphObjectList<T extends GraphObject> extends ArrayList<T> {

    GraphObjectList() {
    }

    GraphObjectList(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            if (item instanceof JSONObject) {
                add((T) new GraphObject((JSONObject) item));
            }
        }
    }

    public final <U extends GraphObject> GraphObjectList<U> castToListOf(Class<U> graphObjectClass) {
        GraphObjectList<U> list = new GraphObjectList<U>();
        for (T item : this) {
            list.add(item.cast(graphObjectClass));
        }
        return list;
    }
}
