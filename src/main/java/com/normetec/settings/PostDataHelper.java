package com.normetec.settings;

import android.content.Context;

import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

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
		DefaultHttpClient httpClient = new DefaultHttpClient();
		ResponseHandler<String> responseHandler = new BasicResponseHandler();
		try {
			HttpPost postMethod = new HttpPost(url);
			return httpClient.execute(postMethod, responseHandler);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
	}
}
