/*
 * Stand-in for the Google Maps add-on's com.google.android.maps.Overlay (not to be had here):
 * something the stand-in MapView draws over the map.
 */
package com.google.android.maps;

import android.graphics.Canvas;

public abstract class Overlay {

	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}
}
