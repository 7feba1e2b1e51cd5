/*
 * Shows the places stored for the current trip and reloads them from the database each time the
 * screen resumes. The trip comes from the application object MyConstant. Each row's delete button
 * removes that place by its TP_ID and then reloads the list. The database helper is opened and
 * closed around every read and delete instead of being held open.
 */
package com.normetec.trips;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.normetec.Index;
import com.normetec.MyConstant;
import com.normetec.R;
import com.normetec.dbcallsfromnativelibs.CommonDBCalls;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The places of the current trip, each with a button that removes it, and an "add places" button
 * that opens SearchAndAddTripPlaces, whose lists then add to this trip.
 */
public class AddTrips extends ListActivity {
	CommonDBCalls myDbHelper;
	ArrayList<HashMap<String, String>> tripPlaces = new ArrayList<HashMap<String, String>>();
	LayoutInflater mInflater;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_trips);
		mInflater = LayoutInflater.from(this);
		((TextView) findViewById(R.id.listheader)).setText("My Trip");

		// finish() only asks for the activity to end, so the rest of onCreate still runs after a
		// failed createDataBase.
		myDbHelper = new CommonDBCalls(this);
		try {
			myDbHelper.createDataBase();
		} catch (IOException e) {
			finish();
		}

		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(AddTrips.this, Index.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		});

		findViewById(R.id.add_places).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(AddTrips.this, SearchAndAddTripPlaces.class);
				// Passes the current header text, "My Trip", on to SearchAndAddTripPlaces as
				// SubTripName.
				i.putExtra("SubTripName", ((TextView) findViewById(R.id.listheader)).getText().toString());
				startActivity(i);
			}
		});
	}

	/** The list is read again each time the screen shows, so places added meanwhile appear. */
	@Override
	protected void onResume() {
		super.onResume();
		myDbHelper.openDataBase();
		// The cast requires the application class to be MyConstant; getTripPkid() selects which
		// trip's places are read.
		tripPlaces = myDbHelper.getTripPlaces(((MyConstant) getApplicationContext()).getTripPkid());
		myDbHelper.close();
		// A new adapter is set on each reload, because tripPlaces now refers to a new list.
		setListAdapter(new TripAdapter());
	}

	private class TripAdapter extends BaseAdapter {

		public int getCount() {
			return tripPlaces.size();
		}

		public Object getItem(int position) {
			return tripPlaces.get(position);
		}

		public long getItemId(int position) {
			// Row ids are the places' TP_ID strings parsed as longs; a missing or non-numeric id
			// throws NumberFormatException.
			return Long.parseLong(tripPlaces.get(position).get(CommonDBCalls.TP_ID));
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused, so the texts and the delete listener are set again on
			// every call to match the current position.
			if (convertView == null)
				convertView = mInflater.inflate(R.layout.trip_place_row, null);
			((TextView) convertView.findViewById(R.id.name)).setText(tripPlaces.get(position).get(CommonDBCalls.TP_SELECTED_NAME));
			((TextView) convertView.findViewById(R.id.add)).setText(tripPlaces.get(position).get(CommonDBCalls.TP_ADDRESS));
			convertView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					myDbHelper.openDataBase();
					myDbHelper.deleteTripPlaces(getItemId(position));
					myDbHelper.close();
					Toast.makeText(AddTrips.this, "The place has been removed from the trip", Toast.LENGTH_SHORT).show();
					// Calling onResume directly repeats the reload: the places are read again and
					// a fresh adapter replaces the old one.
					onResume();
				}
			});
			return convertView;
		}
	}
}
