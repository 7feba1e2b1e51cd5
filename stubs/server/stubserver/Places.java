/*
 * Stand-in data for the app's data service (data-host.example): the Mumbai places of
 * stubs/data/places.json, one list of records per table. Shared by the list, detail and search
 * stand-ins.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class Places {

	private static JSONObject tables;

	private static synchronized JSONObject tables() throws Exception {
		if (tables == null) {
			tables = new JSONObject(StubServer.data("places.json"));
		}
		return tables;
	}

	/**
	 * The records of one table (none for a table the data doesn't hold), as new objects. The data
	 * file holds each record as an array of the values of "fields", maybe followed by an object of
	 * further fields; a record also carries its table under "table_name" and "category", its Area
	 * as "Neighbourhood", and City and State.
	 */
	public static List<JSONObject> table(String table) throws Exception {
		List<JSONObject> records = new ArrayList<JSONObject>();
		JSONArray fields = tables().getJSONArray("fields");
		JSONArray rows = "fields".equals(table) ? null : tables().optJSONArray(table);
		for (int i = 0; rows != null && i < rows.length(); i++) {
			JSONArray row = rows.getJSONArray(i);
			JSONObject record = new JSONObject();
			for (int k = 0; k < row.length(); k++) {
				if (row.get(k) instanceof JSONObject) {
					JSONObject more = row.getJSONObject(k);
					for (Iterator<String> names = more.keys(); names.hasNext();) {
						String name = names.next();
						record.put(name, more.get(name));
					}
				} else if (!row.isNull(k)) {
					record.put(fields.getString(k), row.get(k));
				}
			}
			record.put("Neighbourhood", record.optString("Area"));
			record.put("table_name", table);
			record.put("category", table);
			if (!record.has("City")) {
				record.put("City", "Mumbai");
			}
			if (!record.has("State")) {
				record.put("State", "Maharashtra");
			}
			records.add(record);
		}
		return records;
	}

	/** Every record of every table. */
	public static List<JSONObject> all() throws Exception {
		List<JSONObject> records = new ArrayList<JSONObject>();
		for (Iterator<String> names = tables().keys(); names.hasNext();) {
			records.addAll(table(names.next()));
		}
		return records;
	}

	/** One record of a table by its Id, or null. */
	public static JSONObject byId(String table, String id) throws Exception {
		for (JSONObject record : table(table)) {
			if (record.optString("Id").equals(id)) {
				return record;
			}
		}
		return null;
	}

	/** Sorts the records nearest first and puts each one's distance from lat/lon under "distance". */
	public static List<JSONObject> nearest(List<JSONObject> records, double lat, double lon) throws Exception {
		for (JSONObject record : records) {
			double km = StubServer.distanceKm(lat, lon, record.getDouble("Latitude"), record.getDouble("Longitude"));
			record.put("km", km);
			record.put("distance", String.format(Locale.US, "%.2f km", km));
		}
		records.sort((a, b) -> Double.compare(a.optDouble("km"), b.optDouble("km")));
		for (JSONObject record : records) {
			record.remove("km");
		}
		return records;
	}

	/** The answer shape of all list services: {"content": {"totalRecords": n, "item": [...]}}. */
	public static String answer(List<JSONObject> items, int totalRecords) throws JSONException {
		JSONObject content = new JSONObject();
		content.put("totalRecords", totalRecords);
		content.put("item", new JSONArray(items));
		return new JSONObject().put("content", content).toString();
	}
}
