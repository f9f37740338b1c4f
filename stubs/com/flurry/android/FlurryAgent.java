package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Flurry Analytics SDK's FlurryAgent. Nothing is sent to Flurry: each event is
 * logged and kept, with a copy of its parameters, in the order given.
 */
public final class FlurryAgent {
    private static final List<String> eventNames = new ArrayList<String>();
    private static final List<Map<String, String>> eventParameters = new ArrayList<Map<String, String>>();

    private FlurryAgent() {
    }

    public static void init(Context context, String apiKey) {
        Log.i("FlurryAgent", "init");
    }

    public static void onStartSession(Context context) {
        Log.i("FlurryAgent", "session start");
    }

    public static void onEndSession(Context context) {
        Log.i("FlurryAgent", "session end");
    }

    public static synchronized void logEvent(String eventId, Map<String, String> parameters) {
        Log.i("FlurryAgent", eventId + " " + parameters);
        eventNames.add(eventId);
        eventParameters.add(new HashMap<String, String>(parameters));
    }

    /**
     * The names of the events logged so far.
     */
    public static synchronized List<String> getEventNames() {
        return new ArrayList<String>(eventNames);
    }

    /**
     * The parameters of the events logged so far, in the same order as getEventNames.
     */
    public static synchronized List<Map<String, String>> getEventParameters() {
        return new ArrayList<Map<String, String>>(eventParameters);
    }
}
