/*
 * Computes each answer from the session's local account on the main thread when RequestAsyncTask
 * runs complete, whereas the SDK's executeAsync sends the request over HTTP in the background, so
 * the answer reflects the session's state at that moment, not when the request was built.
 */
package com.facebook;

import android.os.Bundle;

import com.facebook.model.GraphObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Facebook Android SDK 3.x Request: a Graph API GET, answered from the session's
 * local account (LocalAccount) instead of graph.facebook.com. "me" gives the account's profile,
 * "me/invitable_friends" its friends less those listed in exclude_ids. Any other call, or one
 * without an open session, gets an answer with no graph object, as an error would.
 */
public class Request {
    private final Session session;
    private final String graphPath;
    private final Bundle parameters;
    private final HttpMethod httpMethod;
    private Callback callback;

    public interface Callback {
        void onCompleted(Response response);
    }

    public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod) {
        this(session, graphPath, parameters, httpMethod, null);
    }

    public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.session = session;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    public final void setCallback(Callback callback) {
        this.callback = callback;
    }

    public final RequestAsyncTask executeAsync() {
        return new RequestAsyncTask(this).execute();
    }

    final void complete() {
        Response response = new Response(answer());
        if (callback != null) {
            callback.onCompleted(response);
        }
    }

    private GraphObject answer() {
        if (session == null || !session.isOpened() || session.account == null || httpMethod != HttpMethod.GET) {
            return null;
        }
        String path = graphPath.endsWith("/") ? graphPath.substring(0, graphPath.length() - 1) : graphPath;
        try {
            if (path.equals("me")) {
                JSONObject me = new JSONObject(session.account.toString());
                me.remove("friends");
                return new GraphObject(me);
            }
            if (path.equals("me/invitable_friends")) {
                String exclude = parameters == null ? null : parameters.getString("exclude_ids");
                List<String> excluded = Arrays.asList((exclude == null ? "" : exclude).split(","));
                JSONArray friends = session.account.optJSONArray("friends");
                JSONArray data = new JSONArray();
                for (int i = 0; friends != null && i < friends.length(); i++) {
                    if (!excluded.contains(friends.getJSONObject(i).optString("id"))) {
                        data.put(friends.getJSONObject(i));
                    }
                }
                return new GraphObject(new JSONObject().put("data", data));
            }
        } catch (JSONException e) {
            return null;
        }
        return null;
    }
}
