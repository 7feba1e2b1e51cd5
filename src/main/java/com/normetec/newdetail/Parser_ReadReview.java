/*
 * Fetches review JSON with an HTTP GET and turns its items into maps of strings. fetchReviews has
 * to run first: it keeps the parsed root in completeJSONObj and returns null when the request
 * failed or the reply was not JSON. toParse then walks two arrays, reviews.zomoto_reviews.item and
 * the top-level MCW_reviews.item, and appends one map per item to reviews. getReviews hands back
 * that list, which is never cleared, so repeated toParse calls keep adding to it.
 */
package com.normetec.newdetail;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Parser_ReadReview {

	private String result = "";
	final String TAG = getClass().getSimpleName();
	String[] parse_names;
	JSONObject completeJSONObj;
	ArrayList<HashMap<String, String>> reviews = new ArrayList<HashMap<String, String>>();

	JSONArray results;

  public String fetchReviews(String url) {

	completeJSONObj = null;
	// completeJSONObj is reset first so that a previous successful parse cannot make a failed
	// fetch look valid.
	String response = callReviewService(logURL(url));
	if (response != null) {
		convertJSONtoArray(response);
	}
	// null when the request failed or its answer was not JSON
	return completeJSONObj == null ? null : response;
	 
 }

	private String callReviewService(String url) {

		HttpClient httpclient = new DefaultHttpClient();
		HttpGet request = new HttpGet(url );
		ResponseHandler<String> handler = new BasicResponseHandler();
		try {
			// Replies with a status of 300 or above throw inside BasicResponseHandler and leave
			// result null.
			result = httpclient.execute(request, handler);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			result = null;
		} catch (IOException e) {
			e.printStackTrace();
			result = null;
		}
		// The client's connection manager is shut down after every call, whether the request
		// succeeded or failed.
		httpclient.getConnectionManager().shutdown();
		return result;
		

	}

	private String logURL(String url) {
		Log.d(TAG, url);
		return url;
		

	}

	private void convertJSONtoArray(String response) {

		try {
			// Once this line succeeds, a missing key on the path below only logs an error;
			// completeJSONObj stays set, so fetchReviews still returns the response.
			completeJSONObj = new JSONObject(response);

			String jsonText = completeJSONObj.toString();

			Log.d(TAG, jsonText);
			
			results = completeJSONObj.getJSONObject("reviews").getJSONObject("zomoto_reviews").getJSONArray("item");

		

		} catch (JSONException e) {
			Log.d(TAG, "JSON parsing error - fix it:" + e.getMessage());
			
		}

	}
	public void toParse(String[] Names) {
		if (completeJSONObj == null) {
			return;
		}
		try {
			
			results =completeJSONObj.getJSONObject("reviews").getJSONObject("zomoto_reviews").getJSONArray("item");
				
			for (int i = 0; i < results.length(); i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				// A missing key gives "" from optString, so a missing or blank value is stored as
				// "". For example, names {"user","text"} with {"user":"A","text":"  "} give
				// {user=A, text=""}.
				for (int k = 0; k < Names.length; k++) {
					if (results.getJSONObject(i).optString(Names[k]) != null
							&& results.getJSONObject(i).optString(Names[k])
									.toString().trim().length() != 0) {

						map.put(Names[k],
								results.getJSONObject(i).getString(Names[k])
										.toString());
					} else {
						map.put(Names[k], "");
					}
				}
				reviews.add(map);
			}
			
				// This array is read from the root, not from under "reviews". If the first block
				// throws, this one never runs; if this one throws, the maps already added stay in
				// the list.
				results = completeJSONObj.getJSONObject("MCW_reviews")
						.getJSONArray("item");
				
				
				for (int i = 0; i < results.length(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();

					for (int k = 0; k < Names.length; k++) {
						if (results.getJSONObject(i).optString(Names[k]) != null
								&& results.getJSONObject(i).optString(Names[k])
										.toString().trim().length() != 0) {

							map.put(Names[k],
									results.getJSONObject(i).getString(Names[k])
											.toString());
						} else {
							map.put(Names[k], "");
						}
					}
					reviews.add(map);
				}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * Returns the list field itself, which later toParse calls keep adding to.
	 */
	public ArrayList<HashMap<String, String>> getReviews(){
		Log.v("mylist","" + reviews);
		return reviews;
		
	}

}
