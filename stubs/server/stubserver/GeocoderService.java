/*
 * Stand-in for the Maps geocoder (https://maps.google.com/maps/geo?q=...&output=json), which
 * GetByAddress asks for the places matching a typed address. Answers from the gazetteer of Mumbai
 * areas and streets in stubs/data/gazetteer.json, in the geocoder's JSON form: "name" (the query)
 * and "Placemark" [{ "address", "Point": { "coordinates": [lon, lat, 0] } }]. An address that
 * matches nothing gets no Placemark.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class GeocoderService implements HttpHandler {

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String q = StubServer.query(exchange).get("q");
		String key = normalize(q);
		try {
			JSONArray gazetteer = new JSONArray(StubServer.data("gazetteer.json"));
			StringBuilder placemarks = new StringBuilder();
			int found = 0;
			for (int i = 0; i < gazetteer.length() && key.length() > 0; i++) {
				JSONObject place = gazetteer.getJSONObject(i);
				// Both sides are compared as words of letters and digits, so "Linking Road" or
				// "linking road," finds Linking Road, and "linkingroad" finds nothing.
				if (normalize(place.getString("address")).contains(key)) {
					if (found > 0) {
						placemarks.append(',');
					}
					found++;
					// Coordinates are written as in the data file, digits unchanged.
					placemarks.append("{\"address\":")
							.append(JSONObject.quote(place.getString("address")))
							.append(",\"Point\":{\"coordinates\":[").append(place.get("lon")).append(',')
							.append(place.get("lat")).append(",0]}}");
				}
			}
			String name = JSONObject.quote(q == null ? "" : q);
			// The answer has no "Status" object, unlike the Maps geocoder, whose answers also
			// carry "Status" with a result code.
			String body = found == 0 ? "{\"name\":" + name + "}"
					: "{\"name\":" + name + ",\"Placemark\":[" + placemarks + "]}";
			StubServer.send(exchange, "application/json", body);
		} catch (org.json.JSONException e) {
			throw new IOException(e);
		}
	}

	private static String normalize(String s) {
		return s == null ? "" : s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", " ").trim();
	}
}
