package com.normetec.newdetail;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normetec.Utils;
import com.normetec.generalwebviews.WebViewForAUrl;

import java.util.Arrays;

/**
 * Detail of a restaurant from a restaurant sub-list: Info with the restaurant fields of
 * Utils.ZOMATO_EXTRATAG (timings, cost for two, ratings, menu link...). A tap on the menu row
 * opens the menu link.
 */
public class Info_cusine1 extends Info {
	/** Titles of the ZOMATO_EXTRATAG fields after the first seven (name, address, id...). */
	static final String[] TITLES = { "Timings", "Cost for Two", "Bar", "Pure Vegetarian",
			"Buffet", "Delivery", "Dine In", "Credit Cards Accepted", "Food Rating",
			"Service Rating", "Ambience Rating", "Overall Rating", "Menu" };

	@Override
	String[] detailTags() {
		return Utils.ZOMATO_EXTRATAG;
	}

	@Override
	String[] detailColumns() {
		// Skips the first seven tags. TITLES is read alongside these columns, so the two must stay
		// in the same order and the same length (13 now).
		return Arrays.copyOfRange(Utils.ZOMATO_EXTRATAG, 7, Utils.ZOMATO_EXTRATAG.length);
	}

	@Override
	String[] detailTitles() {
		return TITLES;
	}

	@Override
	TextView addRow(LinearLayout parent, String text, final String tag) {
		TextView row = super.addRow(parent, text, tag);
		// Only the menu-link row is clickable. The link is read through value(tag) at tap time,
		// not when the row is built.
		if ("WAP_Menu_Link".equals(tag)) {
			row.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent i = new Intent(Info_cusine1.this, WebViewForAUrl.class);
					i.putExtra(Utils.WEBVIEW_URL, value(tag));
					// The restaurant's Name becomes the web page title.
					i.putExtra(Utils.WEBVIEW_TITLE, value("Name"));
					startActivity(i);
				}
			});
		}
		return row;
	}
}
