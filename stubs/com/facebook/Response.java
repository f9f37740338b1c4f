package com.facebook;

import com.facebook.model.GraphObject;

/**
 * Stand-in for the Facebook Android SDK 3.x Response: the graph object a Request was answered
 * with, or none after an error.
 */
public class Response {
    private final GraphObject graphObject;

    public enum PagingDirection {
        NEXT, PREVIOUS
    }

    Response(GraphObject graphObject) {
        this.graphObject = graphObject;
    }

    public final GraphObject getGraphObject() {
        return graphObject;
    }

    public final <T extends GraphObject> T getGraphObjectAs(Class<T> graphObjectClass) {
        return graphObject == null ? null : graphObject.cast(graphObjectClass);
    }

    /**
     * The local account answers every list in one page, so there is never a next or previous one.
     */
    public Request getRequestForPagedResults(PagingDirection direction) {
        return null;
    }
}
