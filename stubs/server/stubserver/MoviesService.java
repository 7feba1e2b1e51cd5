/*
 * Stand-in for the show-time service of data-host.example (/BookMyShow/getTheatersShowtime_movie_android.php):
 * the shows of the theatres in the asked region_code, one record per movie and theatre with its
 * times, in the {"content": {"totalRecords": n, "item": [...]}} shape, computed from
 * stubs/data/movies.json.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoviesService implements HttpHandler {

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try {
			if (!exchange.getRequestURI().getPath().endsWith("/getTheatersShowtime_movie_android.php")) {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
			}
			String region = StubServer.query(exchange).get("region_code");
			JSONArray theatres = new JSONObject(StubServer.data("movies.json")).getJSONArray("theatres");
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (int i = 0; i < theatres.length(); i++) {
				JSONObject theatre = theatres.getJSONObject(i);
				if (!theatre.getString("region").equalsIgnoreCase(region)) {
					continue;
				}
				JSONArray shows = theatre.getJSONArray("shows");
				for (int k = 0; k < shows.length(); k++) {
					JSONObject show = shows.getJSONObject(k);
					JSONArray times = show.getJSONArray("times");
					StringBuilder joined = new StringBuilder();
					for (int t = 0; t < times.length(); t++) {
						joined.append(t == 0 ? "" : ", ").append(times.getString(t));
					}
					JSONObject row = new JSONObject();
					row.put("Movie_Name", show.getString("movie"));
					row.put("Theatre_Name", theatre.getString("name"));
					row.put("Show_Times", joined.toString());
					rows.add(row);
				}
			}
			// the movies grouped together, each movie's theatres by name
			rows.sort((a, b) -> (a.optString("Movie_Name") + "\n" + a.optString("Theatre_Name"))
					.compareTo(b.optString("Movie_Name") + "\n" + b.optString("Theatre_Name")));
			StubServer.send(exchange, "application/json", Places.answer(rows, rows.size()));
		} catch (JSONException | RuntimeException e) {
			exchange.sendResponseHeaders(400, -1);
			exchange.close();
		}
	}
}
