package com.normetec.generalParser;

import android.content.Context;

import java.net.URL;
import java.util.HashMap;
import java.util.ArrayList;

/**
 * The beaches variant of JsonParserForServiceCalls: the same answer, fetched from a URL object.
 */
public class JsonParserForBeaches extends JsonParserForServiceCalls {

	public JsonParserForBeaches(String[] tags, String itemTag, String contentTag,
			ArrayList<HashMap<String, String>> list) {
		super(tags, itemTag, contentTag, list);
	}

	/**
	 * Fetches through the URL's text form, so spaces are escaped as in startParsingString.
	 */
	public void startParsingUrl(Context context, URL url) throws Exception {
		startParsingString(url.toString());
	}
}
