/*
 * Sends a POST request off the UI thread and reports the outcome to a callback. doInBackground
 * calls HttpClient.request with the url and body and returns the response JSON as text.
 * onPostExecute passes that text to onSuccess, or passes HttpClient.getErrorMessage to onError
 * when the result is null or empty; without a callback, nothing is reported.
 */
package app.ui;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONObject;

final class PostRequestTask extends AsyncTask<Object, Object, Object> {
    private HttpClient client;
    private String url;
    private String body;
    private DialogHelper.ResponseCallback listener;

    public PostRequestTask(String serverUrl, String requestBody, DialogHelper.ResponseCallback callback) {
        this.url = serverUrl;
        this.body = requestBody;
        this.listener = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        client = new HttpClient();
    }

	@Override
    protected Object doInBackground(Object... arg0) {
        JSONObject responseJson = HttpClient.request(url, "POST", body);
        if (responseJson == null) return null;
        Log.d("All key words : ", responseJson.toString());
        return responseJson.toString();
    }

	@Override
    protected void onPostExecute(Object response) {
        String responseString = (String) response;
        if (listener == null) return;
        if ((responseString == null) || (responseString.compareToIgnoreCase("") == 0)) listener.onError(HttpClient.getErrorMessage());
        else listener.onSuccess(responseString);
    }
}
