/*
 * Reads the "name" field of the first object in a JSONArray response into name and logs it.
 * Because name is reset to null first, a non-array result or a JSONException leaves it null, and
 * the log then shows "Logged in as null".
 */
package com.normetec;

import android.util.Log;

import com.codecarpet.fbconnect.FBRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Implementation of the FBRequestDelegate that logs the request result.
 * 
 */
public class FBRequestDelegateImpl extends FBRequest.FBRequestDelegate
{
	private String TAG ;
	/** The signed-in user's name, kept for the caller. */
	public String name;
	
	@Override
	public void request_didLoad(FBRequest request, Object result)
    {
		name = null;
		if (result instanceof JSONArray) {
			JSONArray jsonArray = (JSONArray) result;
			JSONObject jsonObject;
			try {
				jsonObject = jsonArray.getJSONObject(0);					
				name = jsonObject.getString("name");				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		  
		Log.v(TAG, "Logged in as "+name);
    }
	
	@Override
    public void request_didFailWithError(FBRequest request,Throwable error)
    {
		 // Only logs the error; name keeps whatever the last successful load set.
		 Log.v(TAG, error.toString());
    }
}
