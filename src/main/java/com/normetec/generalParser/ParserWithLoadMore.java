/*
 * Parses an XML feed with DOM and appends one map per record element to the caller's list, so
 * repeated calls for later pages add up rows.
 */
package com.normetec.generalParser;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads an XML feed and appends one map per record element to the list it was given, so a
 * further page adds to the rows already there.
 */
public class ParserWithLoadMore {

	String[] parse_names;
	String record_tag;
	ArrayList<HashMap<String, String>> mylist;

	public ParserWithLoadMore(String[] names, String recordTag, ArrayList<HashMap<String, String>> list) {
		parse_names = names;
		record_tag = recordTag;
		mylist = list;
	}

	public void createFeed(String url) throws Exception {
		InputStream in = new URL(url).openStream();
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
			// getElementsByTagName searches the whole document at any depth, so nested elements
			// with the record tag count as records too.
			NodeList records = doc.getElementsByTagName(record_tag);
			for (int i = 0; i < records.getLength(); i++) {
				Element record = (Element) records.item(i);
				HashMap<String, String> map = new HashMap<String, String>();
				for (int k = 0; k < parse_names.length; k++) {
					NodeList field = record.getElementsByTagName(parse_names[k]);
					// Every name gets a key in the map: the trimmed text of its first matching
					// descendant, or "" when there is none, so a missing field reads as an empty
					// string.
					map.put(parse_names[k], field.getLength() > 0 ? field.item(0).getTextContent().trim() : "");
				}
				mylist.add(map);
			}
		} finally {
			// The stream is closed whether or not parsing succeeds.
			in.close();
		}
	}

	public ArrayList<HashMap<String, String>> getParseResult() {
		return mylist;
	}
}
