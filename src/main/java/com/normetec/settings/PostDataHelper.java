package com.normetec.settings;

import android.content.Context;

import com.normetec.Utils;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts to a service URL and hands back the body of its answer.
 */
public class PostDataHelper {

	Context context;

	public PostDataHelper(Context context) {
		this.context = context;
	}

	/**
	 * Returns the response body, or null when the call fails (no connection, an error status,
	 * an unreadable answer).
	 */
	public String postData(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			// Any status other than 200 counts as failure, including other 2xx codes such as 201
			// or 204.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			return Utils.convertStreamToString(connection.getInputStream());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// The return value is computed before finally runs, so the body is fully read before
			// the disconnect.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
