/*
 * Stand-in for the weather service xml.customweather.com (/xml?product=current_conditions&latitude=..
 * &longitude=..), which MyStuff reads through CommonParserWeather. It answers with the reading of
 * stubs/data/weather.json nearest the given point, as an "observation" element whose "temperature"
 * attribute is in degrees Celsius, written as the data file gives it.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherService implements HttpHandler {

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> params = StubServer.query(exchange);
		try {
			double lat = Double.parseDouble(params.get("latitude"));
			double lon = Double.parseDouble(params.get("longitude"));
			JSONArray readings = new JSONArray(StubServer.data("weather.json"));
			JSONObject nearest = null;
			for (int i = 0; i < readings.length(); i++) {
				JSONObject r = readings.getJSONObject(i);
				if (nearest == null || StubServer.distanceKm(lat, lon, r.getDouble("latitude"), r.getDouble("longitude"))
						< StubServer.distanceKm(lat, lon, nearest.getDouble("latitude"), nearest.getDouble("longitude"))) {
					nearest = r;
				}
			}
			StubServer.send(exchange, "text/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<report>"
					+ "<observation temperature=\"" + nearest.get("temperature") + "\"/></report>\n");
		} catch (IOException | JSONException | RuntimeException e) {
			// no data file, or no usable point asked for
			exchange.sendResponseHeaders(500, -1);
			exchange.close();
		}
	}
}
