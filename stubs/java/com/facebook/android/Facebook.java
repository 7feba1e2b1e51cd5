/*
 * Stand-in for the Facebook SDK session (com.facebook.android.Facebook), the sign-in service.
 * No service is reached and no sign-in is rebuilt: authorize signs in one local user at once and
 * grants the permissions asked for. FBRequest (com.codecarpet.fbconnect) answers that user's data.
 */
package com.facebook.android;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class Facebook {

	/** The one local user that the stand-in signs in. */
	static final String LOCAL_UID = "100000000000001";
	static final String LOCAL_NAME = "Guest";

	private final String mAppId;
	private String mUid;
	private final Set<String> mPermissions = new HashSet<String>();

	public Facebook(String appId) {
		mAppId = appId;
	}

	/** Signs in the local user for this app and grants the permissions asked for. */
	public void authorize(Activity activity, String[] permissions) {
		mUid = LOCAL_UID;
		for (String permission : permissions) {
			mPermissions.add(permission);
		}
	}

	public boolean isSessionValid() {
		return mAppId != null && mUid != null;
	}

	/** The signed-in user's id, or null before authorize. */
	public String getUid() {
		return mUid;
	}

	/** The user's fields by name ("name"); null for a user that is not signed in here. */
	public String userField(String uid, String field) {
		if (!isSessionValid() || !mUid.equals(uid)) {
			return null;
		}
		return field.equals("name") ? LOCAL_NAME : null;
	}

	public boolean hasPermission(String permission) {
		return mPermissions.contains(permission);
	}
}
