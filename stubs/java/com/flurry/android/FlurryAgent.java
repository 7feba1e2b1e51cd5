/*
 * Stand-in for the Flurry analytics SDK (com.flurry.android.FlurryAgent), an analytics service.
 * No service is reached: each event the app reports is written to the Android log.
 */
package com.flurry.android;

import android.util.Log;

public class FlurryAgent {

	/**
	 * Logged only; the Flurry SDK sends it to its service.
	 */
	public static void onEvent(String eventId) {
		Log.i("FlurryAgent", "event " + eventId);
	}
}
