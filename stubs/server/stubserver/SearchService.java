/*
 * Stand-in for the app's search service (overall_search_service.php on data-host.example): the
 * places of every table whose name or category (the table name) holds the keyword, in any case,
 * nearest to lat/lon first, each with its table name, in the list services' answer shape.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SearchService implements HttpHandler {

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try {
			Map<String, String> q = StubServer.query(exchange);
			String keyword = q.getOrDefault("key_word", "").trim().toLowerCase(Locale.ROOT);
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (JSONObject place : Places.all()) {
				String name = place.optString("Name").toLowerCase(Locale.ROOT);
				String category = place.optString("category").replace('_', ' ').toLowerCase(Locale.ROOT);
				if (!keyword.isEmpty() && (name.contains(keyword) || category.contains(keyword))) {
					found.add(place);
				}
			}
			Places.nearest(found, Double.parseDouble(q.get("lat")), Double.parseDouble(q.get("lon")));
			StubServer.send(exchange, "application/json", Places.answer(found, found.size()));
		} catch (Exception e) {
			exchange.sendResponseHeaders(400, -1);
			exchange.close();
		}
	}
}
