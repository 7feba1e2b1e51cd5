/*
 * Builds the list in onCreate: it prepares the local database, reads the saved places against the
 * stored location, labels each distance in kilometres and binds city, state and distance to rows.
 * A tap copies the chosen place's coordinates, city and state into the shared preferences and
 * closes the screen.
 */
package com.normetec.addplaces;

import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.normetec.Index;
import com.normetec.R;
import com.normetec.Utils;
import com.normetec.dbcallsfromnativelibs.CommonDBCalls;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The places the user has set as location before, with their distance from the current one. A tap
 * makes that place the current location.
 */
public class MyPlaceList extends ListActivity {
	CommonDBCalls myDbHelper;
	ArrayList<HashMap<String, String>> places = new ArrayList<HashMap<String, String>>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_place_list);
		((TextView) findViewById(R.id.listheader)).setText("My Places");

		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(MyPlaceList.this, Index.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		});

		myDbHelper = new CommonDBCalls(this);
		try {
			myDbHelper.createDataBase();
		} catch (IOException e) {
			// Without a usable database the screen closes; the return stops onCreate before any
			// query runs.
			finish();
			return;
		}
		SharedPreferences prefs = getSharedPreferences("twitprefs", MODE_PRIVATE);
		// The first two entries of this array go to the query as the reference point for
		// distances.
		String[] location = Utils.gPSArrayInCity(prefs);
		myDbHelper.openDataBase();
		// The returned list replaces the field, and the click listener reads rows from it by
		// position, which matches the adapter's order because the adapter is given this same list.
		places = myDbHelper.getAllSavedLocationFromDB(location[0], location[1], prefs);
		myDbHelper.close();
		for (HashMap<String, String> place : places) {
			place.put("dist", place.get("dist") + " km");
		}
		setListAdapter(new SimpleAdapter(this, places, R.layout.location, new String[] { "city", "state", "dist" },
				new int[] { R.id.city, R.id.state, R.id.dist }));

		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SharedPreferences.Editor editor = getSharedPreferences("twitprefs", MODE_PRIVATE).edit();
				editor.putString("lat", places.get(position).get("lat"));
				// The stored "long" value comes from the row's "lag" entry.
				editor.putString("long", places.get(position).get("lag"));
				editor.putString("city", places.get(position).get("city"));
				editor.putString("state", places.get(position).get("state"));
				// commit writes synchronously, before the toast and finish.
				editor.commit();
				Toast.makeText(MyPlaceList.this, "Your location has been changed", Toast.LENGTH_LONG).show();
				finish();
			}
		});
	}
}
