/*
 * Stand-in for the Google Maps add-on's com.google.android.maps.MapView (a map renderer, not to
 * be had here): a plain view that keeps what it is told (centre, zoom, overlays, satellite, zoom
 * controls) and draws only its overlays on a flat background, with no map tiles.
 */
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {

	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 1;
	private boolean satellite;
	private boolean builtInZoomControls;
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapController getController() {
		return controller;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	public int getZoomLevel() {
		return zoom;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public boolean isSatellite() {
		return satellite;
	}

	public void setSatellite(boolean on) {
		satellite = on;
		invalidate();
	}

	public void setBuiltInZoomControls(boolean on) {
		builtInZoomControls = on;
	}

	/** Brings the zoom controls forward; with takeFocus they get the focus. */
	public void displayZoomControls(boolean takeFocus) {
		if (builtInZoomControls && takeFocus) {
			requestFocus();
		}
	}

	/** Screen position of a point: 256 * 2^zoom pixels round the world, the centre in the middle. */
	Point toPixels(GeoPoint p) {
		// Latitude is scaled linearly too, unlike the Mercator projection of the real map; at zoom
		// 17, one microdegree is about 0.093 px.
		double perDegreeE6 = 256.0 * (1 << zoom) / 360.0 / 1e6;
		return new Point(getWidth() / 2 + (int) ((p.getLongitudeE6() - center.getLongitudeE6()) * perDegreeE6),
				getHeight() / 2 - (int) ((p.getLatitudeE6() - center.getLatitudeE6()) * perDegreeE6));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(satellite ? Color.rgb(60, 80, 60) : Color.rgb(230, 228, 220));
		for (Overlay overlay : overlays) {
			overlay.draw(canvas, this, true);
			overlay.draw(canvas, this, false);
		}
	}
}
