/*
 * Stand-in for the app's place list service (get_all_item_by_categoryAndroid.php on
 * data-host.example): the places of one table, filtered by sub-category or area, nearest first,
 * one page of them and the total count.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlacesService implements HttpHandler {

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try {
			Map<String, String> q = StubServer.query(exchange);
			String sub = q.getOrDefault("sub_category", "");
			String nh = q.getOrDefault("nh", "");
			List<JSONObject> places = new ArrayList<JSONObject>();
			for (JSONObject place : Places.table(q.get("category_name"))) {
				if (matches(place.optString("sub_category"), sub)
						&& (nh.isEmpty() || nh.equalsIgnoreCase(place.optString("Area")))) {
					places.add(place);
				}
			}
			Places.nearest(places, Double.parseDouble(q.get("lat")), Double.parseDouble(q.get("lon")));
			int page = Integer.parseInt(q.getOrDefault("page", "1"));
			int limit = Integer.parseInt(q.getOrDefault("limit", "15"));
			int from = Math.min(places.size(), Math.max(0, (page - 1) * limit));
			int to = Math.min(places.size(), from + limit);
			StubServer.send(exchange, "application/json", Places.answer(places.subList(from, to), places.size()));
		} catch (Exception e) {
			exchange.sendResponseHeaders(400, -1);
			exchange.close();
		}
	}

	/** A place's sub-categories are a comma-separated list; an empty request matches every place. */
	private static boolean matches(String subCategories, String sub) {
		if (sub.isEmpty()) {
			return true;
		}
		for (String one : subCategories.split(",")) {
			if (one.trim().equalsIgnoreCase(sub)) {
				return true;
			}
		}
		return false;
	}
}
