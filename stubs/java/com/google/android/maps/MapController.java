/*
 * Stand-in for the Google Maps add-on's com.google.android.maps.MapController (not to be had
 * here): moves the stand-in MapView's centre and zoom.
 */
package com.google.android.maps;

public class MapController {

	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
		mapView.invalidate();
	}

	/** The level set is returned. */
	public int setZoom(int zoomLevel) {
		mapView.zoom = zoomLevel;
		mapView.invalidate();
		return mapView.zoom;
	}
}
