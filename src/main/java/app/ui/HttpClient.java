package app.ui;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Sends one request with a raw body and reads the answer as a JSON object (PostRequestTask, the
 * game server's POSTs on Android). Like JsonRequester it keeps what the last call left: here the
 * error message.
 */
final class HttpClient {
	private static String errorMessage = "";

	/**
	 * Returns null when the request fails, the status is not 200 or the body is not a JSON object;
	 * getErrorMessage then says why.
	 */
	static JSONObject request(String url, String method, String body) {
		errorMessage = "";
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod(method);
			if (body != null) {
				connection.setDoOutput(true);
				OutputStream output = connection.getOutputStream();
				try {
					output.write(body.getBytes("UTF-8"));
				} finally {
					output.close();
				}
			}
			int status = connection.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				errorMessage = "Fail to get Response Code : " + status;
				return null;
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			StringBuilder text = new StringBuilder();
			String line;
			try {
				while ((line = reader.readLine()) != null)
					text.append(line).append('\n');
			} finally {
				reader.close();
			}
			return new JSONObject(text.toString().trim());
		} catch (Exception e) {
			errorMessage = e.getMessage() != null ? e.getMessage() : e.toString();
			return null;
		}
	}

	static String getErrorMessage() {
		return errorMessage;
	}
}
