/*
 * Runs a blocking HTTP POST or GET with form parameters through Apache HttpClient. It reads the
 * whole body into text and parses it into a JSONObject when it looks like one. Stream, text and
 * result are static fields shared by every caller. Each call overwrites them, and getResponseText
 * returns the body of the latest request.
 */
package app.ui;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonRequester {
	private static InputStream responseStream = null;
	private static JSONObject responseJson = null;
	private static String responseText = "";

	public static JSONObject request(String url, String method, ArrayList params){
		// Clears the previous text and result, so a call that yields no JSON object returns null.
		responseText = "";
		responseJson = null;
		
		// Making HTTP request
		try {
			// check for request method
			if (method == "POST") {
				DefaultHttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(url);
				httpPost.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
				
				HttpResponse response = httpClient.execute(httpPost);
				HttpEntity httpEntity = response.getEntity();
				responseStream = httpEntity.getContent();

			} else if (method == "GET") {
				// request method is GET
				DefaultHttpClient httpClient = new DefaultHttpClient();
				String paramString = URLEncodedUtils.format(params, "utf-8");
				// GET appends the encoded parameters as a query string, e.g. a=1 and b=2 give
				// url?a=1&b=2.
				url += "?" + paramString;
				HttpGet httpGet = new HttpGet(url);

				HttpResponse response = httpClient.execute(httpGet);
				HttpEntity httpEntity = response.getEntity();
				responseStream = httpEntity.getContent();
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		try {
			// The body is decoded as ISO-8859-1 through an 8-character buffer.
			BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream, "iso-8859-1"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;  
			while ((line = reader.readLine()) != null)  
			{  
				// Each line gets a trailing newline, so a body of {} is stored as "{}\n".
				sb.append(line + "\n");
			}  
			responseStream.close();
			responseText = sb.toString();
		}catch(Exception e){
			// Any read failure, such as having no stream, is logged and leaves responseText empty.
			Log.e("Buffer Error", "Error converting result "+e.toString());
		} finally {
			// Also closes the stream when reading failed.
			if (responseStream != null) {
				try {
					responseStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		// try parse the string to a JSON object
		try {
			// The line breaks added while reading are trimmed before the braces are checked.
			String body = responseText.trim();
			// An empty object is built directly; other text is parsed only if it starts with { and
			// ends with }, so a JSON array or any other text leaves the result null.
			if (body.equals("{}")) {
				responseJson = new JSONObject();
			} else if(body.startsWith("{") && body.endsWith("}")){
				responseJson = new JSONObject(body);
			}
		} catch (JSONException e) {
			Log.e("JSON Parser", "Error parsing data "+e.toString());
		}

		// Null when no JSON object was recognised or parsing failed.
		return responseJson;

	}

	public static String getResponseText() {
		return responseText;
	}

	/**
	 * Clears the stream and parsed result but keeps responseText.
	 */
	public static void reset() {
		responseStream = null;
		responseJson = null;
	}
}
