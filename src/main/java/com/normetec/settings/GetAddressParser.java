package com.normetec.settings;

import com.normetec.dbcallsfromnativelibs.CommonDBCalls;
import com.normetec.generalParser.ParserWithLoadMore;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads a geocoder's XML feed: one map per recordTag element, holding the text of the child
 * elements named in items, plus "distance" (km) from the given position when the record has a
 * Latitude and Longitude.
 */
public class GetAddressParser extends ParserWithLoadMore {

	private String lat, lon;

	public GetAddressParser(String[] items, String recordTag, String lat, String lon) {
		super(items, recordTag, new ArrayList<HashMap<String, String>>());
		this.lat = lat;
		this.lon = lon;
	}

	@Override
	public void createFeed(String url) throws Exception {
		super.createFeed(url);
		// Keeps at most two decimals and no padding, e.g. 3.14159 gives "3.14" and 2.5 gives
		// "2.5".
		DecimalFormat df = new DecimalFormat("###.##");
		for (HashMap<String, String> map : getParseResult()) {
			String recordLat = map.get("Latitude"), recordLon = map.get("Longitude");
			// A record lacking either coordinate gets no "distance" key. A non-numeric coordinate
			// here or in lat/lon throws NumberFormatException out of createFeed.
			if (recordLat != null && recordLat.length() > 0 && recordLon != null && recordLon.length() > 0) {
				map.put("distance", df.format(CommonDBCalls.distFrom(Float.parseFloat(lat),
						Float.parseFloat(lon), Float.parseFloat(recordLat), Float.parseFloat(recordLon))));
			}
		}
	}
}
