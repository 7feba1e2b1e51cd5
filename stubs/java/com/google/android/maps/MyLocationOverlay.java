/*
 * Stand-in for the Google Maps add-on's com.google.android.maps.MyLocationOverlay (not to be had
 * here): no sensor is read, and nothing of it is drawn.
 */
package com.google.android.maps;

import android.content.Context;

public class MyLocationOverlay extends Overlay {

	/**
	 * Both arguments are ignored here.
	 */
	public MyLocationOverlay(Context context, MapView mapView) {
	}

	/** No compass here, so it is never enabled. */
	public boolean enableCompass() {
		return false;
	}

	public void disableCompass() {
	}
}
