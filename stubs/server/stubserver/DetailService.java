/*
 * Stand-in for the data service's detail call (data-host.example/normetec_svc/
 * get_item_by_category_id.php?category_name=<table>&id=<Id>): the one record of that table and id,
 * with all its columns, from the places data (Places), in the answer shape of the list services.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DetailService implements HttpHandler {

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = StubServer.query(exchange);
		try {
			List<JSONObject> items = new ArrayList<JSONObject>();
			JSONObject record = Places.byId(String.valueOf(query.get("category_name")),
					String.valueOf(query.get("id")));
			if (record != null) {
				items.add(record);
			}
			StubServer.send(exchange, "application/json", Places.answer(items, items.size()));
		} catch (Exception e) {
			throw new IOException(e);
		}
	}
}
