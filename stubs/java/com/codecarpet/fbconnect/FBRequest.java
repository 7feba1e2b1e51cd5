/*
 * Stand-in for the Facebook Connect request (com.codecarpet.fbconnect.FBRequest) of the sign-in
 * service. No service is reached: an FQL query on the "user" or "permissions" table is answered
 * from the local session (com.facebook.android.Facebook) and handed to the delegate at once.
 */
package com.codecarpet.fbconnect;

import com.facebook.android.Facebook;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FBRequest {

	/** Receives the result of a request: a JSONArray of rows for an FQL query. */
	public static abstract class FBRequestDelegate {

		public abstract void request_didLoad(FBRequest request, Object result);

		/** A failed request is dropped unless the delegate says otherwise. */
		protected void request_didFailWithError(FBRequest request, Throwable error) {
		}
	}

	private static final Pattern FQL = Pattern.compile(
			"SELECT\\s+(.+?)\\s+FROM\\s+(\\w+)\\s+WHERE\\s+uid\\s*=\\s*'?(\\w+)'?\\s*",
			Pattern.CASE_INSENSITIVE);

	private final FBRequestDelegate mDelegate;
	private final Facebook mSession;

	private FBRequest(FBRequestDelegate delegate, Facebook session) {
		mDelegate = delegate;
		mSession = session;
	}

	public static FBRequest requestWithDelegate(FBRequestDelegate delegate, Facebook session) {
		return new FBRequest(delegate, session);
	}

	/** Calls a method of the service; "facebook.fql.query" with a "query" parameter is served. */
	public void call(String method, Map<String, String> params) {
		Matcher m = FQL.matcher(params.get("query") == null ? "" : params.get("query"));
		if (!method.equals("facebook.fql.query") || !m.matches()) {
			mDelegate.request_didFailWithError(this, new IllegalArgumentException(method + " " + params));
			return;
		}
		if (!mSession.isSessionValid()) {
			mDelegate.request_didFailWithError(this, new IllegalStateException("not signed in"));
			return;
		}
		JSONArray rows = new JSONArray();
		try {
			if (mSession.getUid().equals(m.group(3))) {
				JSONObject row = new JSONObject();
				for (String field : m.group(1).split("\\s*,\\s*")) {
					if (m.group(2).equalsIgnoreCase("permissions")) {
						row.put(field, mSession.hasPermission(field) ? 1 : 0);
					} else {
						row.put(field, mSession.userField(m.group(3), field));
					}
				}
				rows.put(row);
			}
		} catch (JSONException e) {
			mDelegate.request_didFailWithError(this, e);
			return;
		}
		mDelegate.request_didLoad(this, rows);
	}
}
