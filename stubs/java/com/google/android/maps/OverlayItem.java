/*
 * Stand-in for the Google Maps add-on's com.google.android.maps.OverlayItem (not to be had here):
 * a point with a title, a snippet and a marker.
 */
package com.google.android.maps;

import android.graphics.drawable.Drawable;

public class OverlayItem {

	private final GeoPoint point;
	private final String title;
	private final String snippet;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
		this.title = title;
		this.snippet = snippet;
	}

	public GeoPoint getPoint() {
		return point;
	}

	public String getSnippet() {
		return snippet;
	}

	/** No marker of its own: the overlay's default marker is used. */
	public Drawable getMarker(int stateBitset) {
		return null;
	}

	/** The stand-in draws markers in one state, so the drawable is left as it is. */
	public static void setState(Drawable drawable, int stateBitset) {
	}
}
