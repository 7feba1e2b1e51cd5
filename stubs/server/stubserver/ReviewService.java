/*
 * Stand-in for the reviews web service (reviews.example/app/): addreview.php stores the reviews
 * that AddReview posts, getreviews.php returns a venue's stored reviews in the shape that
 * Parser_ReadReview reads. Reviews live in memory while the server runs.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewService implements HttpHandler {

	private static final List<JSONObject> REVIEWS = new ArrayList<JSONObject>();

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		try {
			if (path.endsWith("/addreview.php")) {
				StubServer.send(exchange, "application/json", add(StubServer.form(exchange)).toString());
			} else if (path.endsWith("/getreviews.php")) {
				StubServer.send(exchange, "application/json", read(StubServer.query(exchange)).toString());
			} else {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
			}
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	/** Stores each review of {"reviews":{"review":[...]}} that names a venue and has text. */
	static JSONObject add(Map<String, String> form) throws JSONException {
		int stored = 0;
		try {
			JSONArray posted = new JSONObject(form.get("review")).getJSONObject("reviews")
					.getJSONArray("review");
			for (int i = 0; i < posted.length(); i++) {
				JSONObject review = posted.getJSONObject(i);
				if (review.optString("venue_id").length() > 0
						&& review.optString("review_text").trim().length() > 0) {
					synchronized (REVIEWS) {
						REVIEWS.add(review);
					}
					stored++;
				}
			}
		} catch (JSONException | NullPointerException malformed) {
			stored = 0;
		}
		return new JSONObject().put("success_flag", stored > 0 ? "Y" : "N");
	}

	/** The venue's reviews, newest first, under MCW_reviews; no outside (Zomato) reviews here. */
	static JSONObject read(Map<String, String> query) throws JSONException {
		JSONArray items = new JSONArray();
		synchronized (REVIEWS) {
			for (int i = REVIEWS.size() - 1; i >= 0; i--) {
				JSONObject review = REVIEWS.get(i);
				if (review.optString("venue_id").equals(query.get("venue_id"))
						&& review.optString("venue_category").equals(
								String.valueOf(query.get("venue_category")))) {
					items.put(review);
				}
			}
		}
		JSONObject reviews = new JSONObject().put("zomoto_reviews",
				new JSONObject().put("item", new JSONArray()));
		return new JSONObject().put("reviews", reviews).put("MCW_reviews",
				new JSONObject().put("item", items));
	}
}
