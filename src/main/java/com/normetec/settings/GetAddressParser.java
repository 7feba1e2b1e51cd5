package com.normetec.settings;

import com.normetec.dbcallsfromnativelibs.CommonDBCalls;

import java.io.InputStream;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads a geocoder's XML feed: one map per recordTag element, holding the text of the child
 * elements named in items, plus "distance" (km) from the given position when the record has a
 * Latitude and Longitude.
 */
public class GetAddressParser {

	private String[] items;
	private String recordTag;
	private String lat, lon;
	private ArrayList<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();

	public GetAddressParser(String[] items, String recordTag, String lat, String lon) {
		this.items = items;
		this.recordTag = recordTag;
		this.lat = lat;
		this.lon = lon;
	}

	public void createFeed(String url) throws Exception {
		InputStream in = new URL(url).openStream();
		Document doc;
		try {
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		} finally {
			in.close();
		}
		DecimalFormat df = new DecimalFormat("###.##");
		NodeList records = doc.getElementsByTagName(recordTag);
		for (int r = 0; r < records.getLength(); r++) {
			Element record = (Element) records.item(r);
			HashMap<String, String> map = new HashMap<String, String>();
			for (String item : items) {
				NodeList values = record.getElementsByTagName(item);
				if (values.getLength() > 0) {
					map.put(item, values.item(0).getTextContent());
				}
			}
			if (map.get("Latitude") != null && map.get("Longitude") != null) {
				map.put("distance", df.format(CommonDBCalls.distFrom(Float.parseFloat(lat),
						Float.parseFloat(lon), Float.parseFloat(map.get("Latitude")),
						Float.parseFloat(map.get("Longitude")))));
			}
			result.add(map);
		}
	}

	public ArrayList<HashMap<String, String>> getSecongMethod() {
		return result;
	}
}
