/*
 * Stand-in for the Google Maps add-on's com.google.android.maps.MapActivity (not to be had here):
 * a plain Activity that hosts a MapView.
 */
package com.google.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {

	/** Whether the map shows route information, as the real map service asks every MapActivity. */
	protected abstract boolean isRouteDisplayed();
}
