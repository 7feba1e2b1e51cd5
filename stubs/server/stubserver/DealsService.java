/*
 * Stand-in for the deals service of data-host.example (/Android/india_deals/): getDealsNearby.php
 * gives the deals within 25 km of lat, lon, nearest first, in the {"content": {"totalRecords": n,
 * "item": [...]}} shape; getDealsDetails.php?id= gives the page of one deal. Both computed from
 * stubs/data/deals.json.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DealsService implements HttpHandler {

	static final double NEAR_KM = 25.0;

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			Map<String, String> q = StubServer.query(exchange);
			JSONArray deals = new JSONObject(StubServer.data("deals.json")).getJSONArray("deals");
			if (path.endsWith("/getDealsNearby.php")) {
				StubServer.send(exchange, "application/json", nearby(deals,
						Double.parseDouble(q.get("lat")), Double.parseDouble(q.get("lon"))));
				return;
			}
			if (path.endsWith("/getDealsDetails.php")) {
				for (int i = 0; i < deals.length(); i++) {
					JSONObject deal = deals.getJSONObject(i);
					if (deal.getString("id").equals(q.get("id"))) {
						StubServer.send(exchange, "text/html", "<html><body><h2>" + deal.getString("title")
								+ "</h2><p>" + deal.getString("merchant") + "</p><p>"
								+ deal.getString("description") + "</p></body></html>");
						return;
					}
				}
			}
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		} catch (JSONException | RuntimeException e) {
			exchange.sendResponseHeaders(400, -1);
			exchange.close();
		}
	}

	private static String nearby(JSONArray deals, double lat, double lon) throws JSONException {
		List<JSONObject> near = new ArrayList<JSONObject>();
		for (int i = 0; i < deals.length(); i++) {
			JSONObject deal = deals.getJSONObject(i);
			double km = StubServer.distanceKm(lat, lon, deal.getDouble("lat"), deal.getDouble("lon"));
			if (km <= NEAR_KM) {
				JSONObject row = new JSONObject();
				row.put("Id", deal.getString("id"));
				row.put("Title", deal.getString("title"));
				row.put("Merchant", deal.getString("merchant"));
				row.put("distance", km);
				near.add(row);
			}
		}
		near.sort((a, b) -> Double.compare(a.optDouble("distance"), b.optDouble("distance")));
		for (JSONObject row : near) {
			row.put("distance", String.format(Locale.US, "%.1f", row.getDouble("distance")));
		}
		return Places.answer(near, near.size());
	}
}
