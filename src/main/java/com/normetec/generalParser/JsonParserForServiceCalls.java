package com.normetec.generalParser;

import com.normetec.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads a JSON answer of the data services, shaped
 * {"content": {"totalRecords": n, "item": [ {record}, ... ]}}, and appends one map per record to
 * the list it was given, holding the values of the given tags and the total count under
 * "totalRecords".
 */
public class JsonParserForServiceCalls {

	String[] tags;
	String itemTag, contentTag;
	/**
	 * The caller's list. Parsing appends to it, and getParseResult returns that same object.
	 */
	ArrayList<HashMap<String, String>> mylist;

	public JsonParserForServiceCalls(String[] tags, String itemTag, String contentTag,
			ArrayList<HashMap<String, String>> list) {
		this.tags = tags;
		this.itemTag = itemTag;
		this.contentTag = contentTag;
		this.mylist = list;
	}

	public void startParsingString(String url) throws Exception {
		// Values such as "North Indian" are put into the URLs as they are.
		String json = Utils.convertStreamToString(new URL(url.replace(" ", "%20")).openStream());
		JSONObject content = new JSONObject(json).getJSONObject(contentTag);
		// A missing item array gives no rows, while a missing content object throws.
		JSONArray items = content.optJSONArray(itemTag);
		for (int i = 0; items != null && i < items.length(); i++) {
			JSONObject record = items.getJSONObject(i);
			HashMap<String, String> map = new HashMap<String, String>();
			for (String tag : tags) {
				// A tag that is absent or JSON null is left out of the map, so get returns null
				// for it.
				if (record.has(tag) && !record.isNull(tag)) {
					map.put(tag, record.getString(tag));
				}
			}
			// Every map gets the same total, or "0" when the answer has none.
			map.put("totalRecords", content.optString("totalRecords", "0"));
			mylist.add(map);
		}
	}

	public ArrayList<HashMap<String, String>> getParseResult() {
		return mylist;
	}
}
