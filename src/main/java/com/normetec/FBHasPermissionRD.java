/*
 * Copies the integer "publish_stream" field of the first object in a JSONArray response into
 * publishStream. That field keeps its previous value, 0 at first, when the result is not an array
 * or the parse throws JSONException.
 */
package com.normetec;

import android.util.Log;

import com.codecarpet.fbconnect.FBRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads "publish_stream" from the first element of a JSONArray result and keeps it for the caller.
 */
public class FBHasPermissionRD  extends FBRequest.FBRequestDelegate {
	private String TAG ;
	public int publishStream;

	@Override
	protected void request_didFailWithError(FBRequest request,
			Throwable error) {
		// Failures are only passed on to the superclass, and publishStream is left unchanged.
		super.request_didFailWithError(request, error);
	}
	
	@Override
	public void request_didLoad(FBRequest request, Object result) {
		Log.v(TAG, "publish_stream");
		if (result instanceof JSONArray) {
			JSONArray jsonArray = (JSONArray) result;
			JSONObject jsonObject;
			try {
				jsonObject = jsonArray.getJSONObject(0);
				publishStream = jsonObject.getInt("publish_stream");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
