/*
 * Stand-in for the transit feeds of data-host.example and transitfeed.example
 * (/india_transit/mumbai/...): all routes, stops near a point, the stops of a route in sequence and
 * the routes serving a stop, as XML <item> records computed from stubs/data/transit.json.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransitService implements HttpHandler {

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			String body = answer(path.substring(path.lastIndexOf('/') + 1), StubServer.query(exchange),
					new JSONObject(StubServer.data("transit.json")));
			if (body == null) {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
			} else {
				StubServer.send(exchange, "text/xml", body);
			}
		} catch (JSONException | RuntimeException e) {
			exchange.sendResponseHeaders(400, -1);
			exchange.close();
		}
	}

	private static String answer(String service, Map<String, String> q, JSONObject data) throws JSONException {
		JSONArray routes = data.getJSONArray("routes");
		JSONArray stops = data.getJSONArray("stops");
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<items>\n");
		if (service.equals("getallroutes_services.php")) {
			for (int i = 0; i < routes.length(); i++) {
				route(xml, routes.getJSONObject(i));
			}
		} else if (service.equals("getstopsnearbylatlon.php")) {
			final double lat = Double.parseDouble(q.get("lat"));
			final double lon = Double.parseDouble(q.get("lon"));
			int page = Integer.parseInt(q.get("page"));
			int limit = Integer.parseInt(q.get("limit"));
			List<JSONObject> near = new ArrayList<JSONObject>();
			for (int i = 0; i < stops.length(); i++) {
				JSONObject s = stops.getJSONObject(i);
				s.put("distance", StubServer.distanceKm(lat, lon, s.getDouble("lat"), s.getDouble("lon")));
				near.add(s);
			}
			Collections.sort(near, (a, b) -> Double.compare(a.optDouble("distance"), b.optDouble("distance")));
			for (int i = (page - 1) * limit; i >= 0 && i < Math.min(near.size(), page * limit); i++) {
				JSONObject s = near.get(i);
				JSONArray served = s.getJSONArray("routes");
				StringBuilder ids = new StringBuilder();
				StringBuilder colours = new StringBuilder();
				for (int r = 0; r < served.length(); r++) {
					ids.append(r > 0 ? "," : "").append(served.getString(r));
					colours.append(r > 0 ? "," : "").append(find(routes, served.getString(r)).getString("color"));
				}
				xml.append("<item>");
				stopFields(xml, s);
				field(xml, "distance", String.format(Locale.US, "%.3f", s.getDouble("distance")));
				field(xml, "route_id", ids.toString());
				field(xml, "route_color", colours.toString());
				xml.append("</item>\n");
			}
		} else if (service.equals("getnextstopsinsequenceforroute.php")) {
			List<JSONObject> sequence = new ArrayList<JSONObject>();
			for (int i = 0; i < stops.length(); i++) {
				if (serves(stops.getJSONObject(i), q.get("route_id"))) {
					sequence.add(stops.getJSONObject(i));
				}
			}
			if ("1".equals(q.get("direction_id"))) {
				Collections.reverse(sequence);
			}
			for (JSONObject s : sequence) {
				xml.append("<item>");
				stopFields(xml, s);
				xml.append("</item>\n");
			}
		} else if (service.equals("getstopdetails_service_direction.php")) {
			JSONObject stop = find(stops, q.get("stop_id"));
			for (int r = 0; stop != null && r < stop.getJSONArray("routes").length(); r++) {
				route(xml, find(routes, stop.getJSONArray("routes").getString(r)));
			}
		} else {
			return null;
		}
		return xml.append("</items>\n").toString();
	}

	private static JSONObject find(JSONArray list, String id) throws JSONException {
		for (int i = 0; i < list.length(); i++) {
			if (list.getJSONObject(i).getString("id").equals(id)) {
				return list.getJSONObject(i);
			}
		}
		return null;
	}

	private static boolean serves(JSONObject stop, String routeId) throws JSONException {
		JSONArray served = stop.getJSONArray("routes");
		for (int r = 0; r < served.length(); r++) {
			if (served.getString(r).equals(routeId)) {
				return true;
			}
		}
		return false;
	}

	private static void route(StringBuilder xml, JSONObject r) throws JSONException {
		xml.append("<item>");
		field(xml, "route_id", r.getString("id"));
		field(xml, "route_name", r.getString("name"));
		field(xml, "route_color", r.getString("color"));
		xml.append("</item>\n");
	}

	private static void stopFields(StringBuilder xml, JSONObject s) throws JSONException {
		field(xml, "stop_id", s.getString("id"));
		field(xml, "stop_name", s.getString("name"));
		field(xml, "stop_lat", String.valueOf(s.getDouble("lat")));
		field(xml, "stop_lon", String.valueOf(s.getDouble("lon")));
	}

	private static void field(StringBuilder xml, String name, String value) {
		xml.append('<').append(name).append('>')
				.append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
				.append("</").append(name).append('>');
	}
}
