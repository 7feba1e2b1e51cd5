/*
 * Builds eight rows from three parallel arrays; a row's position picks its icon, title and, for
 * the first seven, its server. A tap on those opens the shared place list with that server and
 * title, while the eighth row opens a web view.
 */
package com.normetec.airports;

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
import com.normetec.generaldbcalls.PortAndLandListView;
import com.normetec.generalwebviews.WebViewForAUrl;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The airport lists, and as the last row the map of the major airports.
 */
public class AirPorts extends ListActivity {

	int[] icons = { R.drawable.airport_locations, R.drawable.airport_airlines,
			R.drawable.airport_food, R.drawable.airport_hotels,
			R.drawable.airport_transport, R.drawable.airport_taxi,
			R.drawable.airport_parking, R.drawable.airport_map };
	/**
	 * Has one entry fewer than icons and titles; that gap is what sends the last row to the map
	 * branch, so new list rows belong before the map entry in all three arrays.
	 */
	String[] servers = { Utils.AIRPORT_LOCATIONS, Utils.AIRPORT_AIRLINES,
			Utils.AIRPORT_FOOD_SHOPPING, Utils.AIRPORT_HOTELS,
			Utils.AIRPORT_GROUND_TRANSPORT, Utils.AIRPORT_TAXI, Utils.AIRPORT_PARKING };
	String[] titles = { "Airports", "Airlines", "Food & Shopping", "Hotels",
			"Ground Transportation", "Taxis", "Parking", "Major Airports Map" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commonlandingpage);
		((TextView) findViewById(R.id.listheader)).setText("Airports");

		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent i = new Intent(AirPorts.this, Index.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		});

		ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		for (int k = 0; k < titles.length; k++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			// The icon and label keys match the adapter's from-array below, which binds them to
			// the icon and city_name views.
			map.put("icon", icons[k]);
			map.put("label", titles[k]);
			list.add(map);
		}
		getListView().setAdapter(new SimpleAdapter(this, list,
				R.layout.row_for_selcetcity, new String[] { "icon", "label" },
				new int[] { R.id.icon, R.id.city_name }));
		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Example: position 3 gives servers[3], AIRPORT_HOTELS, titled Hotels; position 7
				// fails 7 < 7 and takes the map branch.
				if (position < servers.length) {
					Intent i = new Intent(AirPorts.this, PortAndLandListView.class);
					i.putExtra("server", servers[position]);
					i.putExtra("flurry_event", "AIRPORT");
					i.putExtra("like", "NONE");
					i.putExtra("listtitle", titles[position]);
					startActivity(i);
				} else {
					Intent i = new Intent(AirPorts.this, WebViewForAUrl.class);
					Bundle bd = new Bundle();
					// The web view gets the major-airport URL and the row's title in a bundle
					// under the Utils WEBVIEW_URL and WEBVIEW_TITLE keys.
					bd.putString(Utils.WEBVIEW_URL, Utils.MAJOR_AIRPORT);
					bd.putString(Utils.WEBVIEW_TITLE, titles[position]);
					i.putExtras(bd);
					startActivity(i);
				}
			}
		});
	}
}
