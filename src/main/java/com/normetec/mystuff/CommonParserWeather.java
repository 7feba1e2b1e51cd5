/*
 * Fetches an XML weather feed and, with SAX, takes the temperature attribute of the first element
 * with the given name that carries one. createFeed clears the value, parses, and throws when
 * nothing was found, so a caller that gets no exception can read getTemperature.
 */
package com.normetec.mystuff;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the weather service's current conditions: the attributes of the first element with the
 * given name ("observation"), whose temperature getTemperature gives.
 */
public class CommonParserWeather extends DefaultHandler {

	String element_name;
	String temperature;

	public CommonParserWeather(String elementName) {
		element_name = elementName;
	}

	public void createFeed(String url) throws IOException, SAXException {
		// Cleared so that a value from a previous call cannot pass the check below.
		temperature = null;
		InputStream in = new URL(url).openStream();
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(in, this);
		} catch (ParserConfigurationException e) {
			// A configuration error is rethrown as a SAXException so the method declares only two
			// exception types.
			throw new SAXException(e);
		} finally {
			in.close();
		}
		if (temperature == null)
			throw new SAXException("no " + element_name + " in the feed");
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// Once a temperature is set, later matching elements are ignored; a match without the
		// attribute leaves the value null and the search goes on.
		if (temperature == null && qName.equals(element_name))
			temperature = attributes.getValue("temperature");
	}

	public String getTemperature() {
		return temperature;
	}
}
