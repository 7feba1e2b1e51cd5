/*
 * Lists five news sites by name and, on a tap, opens the matching URL in WebViewForAUrl with the
 * site name as its title. The names and urls arrays are parallel, so one list position indexes
 * both. The home button returns to Index.
 */
package com.normetec.news;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.normetec.Index;
import com.normetec.R;
import com.normetec.Utils;
import com.normetec.generalwebviews.WebViewForAUrl;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The news sites; a tap opens the site in WebViewForAUrl.
 */
public class News extends ListActivity {

	/**
	 * Must keep the same length and order as urls, since onItemClick reads both arrays at the
	 * tapped position.
	 */
	String[] names = { "NDTV", "IBN Live", "Times of India", "One India", "The Hindu" };
	String[] urls = { Utils.NDTVURL, Utils.IBNLIVEURL, Utils.TOIURL,
			Utils.ONEINDIAURL, Utils.HINDUURL };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commonlandingpage);
		((TextView) findViewById(R.id.listheader)).setText("News");

		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent i = new Intent(News.this, Index.class);
				// FLAG_ACTIVITY_CLEAR_TOP reuses an Index already on the stack and drops the
				// activities above it, and finish() closes this screen as well.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		});

		// Each row is a one-entry map under "like", the key the SimpleAdapter binds to R.id.tone.
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		for (int k = 0; k < names.length; k++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("like", names[k]);
			list.add(map);
		}
		getListView().setAdapter(new SimpleAdapter(this, list,
				R.layout.single_element_rowfor_list, new String[] { "like" },
				new int[] { R.id.tone }));
		// Rows were added in array order, so position indexes names and urls directly; for
		// example, position 2 opens Utils.TOIURL titled "Times of India".
		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent i = new Intent(News.this, WebViewForAUrl.class);
				Bundle bd = new Bundle();
				bd.putString(Utils.WEBVIEW_URL, urls[position]);
				bd.putString(Utils.WEBVIEW_TITLE, names[position]);
				i.putExtras(bd);
				startActivity(i);
			}
		});
	}
}
