/*
 * Runs one POST to the translation service off the main thread and hands the reply to a callback.
 * doInBackground sends only the parameters that are not null and returns the response as text;
 * onPostExecute then reports failure or success and resets JsonRequester.
 */
package app.ui;

import android.os.AsyncTask;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

final class TranslateTask extends AsyncTask  {

    private JsonRequester client;
    private String command;
    private String json;
    private String locale;
    private String method;
    private String pkg;
    private String url;

    private AdsListener callback;

    public TranslateTask(String url, String method, String pkg, String locale, String command, String json, AdsListener callback) {
        this.url = url;
        this.method = method;
        this.pkg = pkg;
        this.locale = locale;
        this.command = command;
        this.json = json;
        this.callback = callback;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        ArrayList<BasicNameValuePair> postList = new ArrayList();
        // Each field left null is left out of the request, so a translate call sends only pkg.
        if (this.pkg != null) {
            postList.add(new BasicNameValuePair("pkg", this.pkg));
        }
        if (this.locale != null) {
            postList.add(new BasicNameValuePair("locale", this.locale));
        }
        if (this.command != null) {
            postList.add(new BasicNameValuePair("command", this.command));
        }
        if (this.json != null) {
            postList.add(new BasicNameValuePair("json", this.json));
        }
        JSONObject response = JsonRequester.request(this.url, this.method, postList);
        // With no JSON object, the raw response text kept by JsonRequester is returned instead.
        if (response == null) {
            return JsonRequester.getResponseText();
        }
        return response.toString();
    }

    @Override
    protected final void onPostExecute(Object response) {
        String responseText =  (String)response;
        if (this.callback != null) {
            // A null result reaches onFail2 with null; any text, JSON or raw, goes to onSuccess.
            if (responseText == null) {
                this.callback.onFail2(null);
            } else {
                if (responseText == null) {
                    responseText = JsonRequester.getResponseText();
                }
                this.callback.onSuccess(responseText);
            }
        }
        // The reset goes through the static JsonRequester call, not through the client made in
        // onPreExecute.
        JsonRequester.reset();
        this.client = null;
        cancel(true);
    }

    @Override
    protected final void onPreExecute() {
        this.client = new JsonRequester();
    }
}
