/*
 * Stand-in for the Google Maps add-on's com.google.android.maps.MyLocationOverlay (not to be had
 * here): keeps whether the compass is on; no sensor is read.
 */
package com.google.android.maps;

import android.content.Context;

public class MyLocationOverlay extends Overlay {

	private boolean compassEnabled;

	public MyLocationOverlay(Context context, MapView mapView) {
	}

	public boolean enableCompass() {
		compassEnabled = true;
		return compassEnabled;
	}

	public void disableCompass() {
		compassEnabled = false;
	}
}
