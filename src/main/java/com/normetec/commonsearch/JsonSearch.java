/*
 * Searches the places service for the keyword passed in the launching intent, near the location
 * stored in the "twitprefs" preferences, and lists the matches. onCreate starts SearchTask. Its
 * background step builds the query URL and fills a list through JsonParserForServiceCalls. Its
 * onPostExecute either closes the screen with a toast when nothing came back or attaches MyAdapter
 * over the result. Each row gets click listeners that hold that row's map: one opens Info with the
 * row's fields as extras, the other, shown only in trip mode, writes the place into the current
 * trip through CommonDBCalls.
 */
package com.normetec.commonsearch;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.normetec.Index;
import com.normetec.MyConstant;
import com.normetec.R;
import com.normetec.Utils;
import com.normetec.dbcallsfromnativelibs.CommonDBCalls;
import com.normetec.generalParser.JsonParserForServiceCalls;
import com.normetec.newdetail.Info;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The places whose name or category match the "keyword" extra, from the search service, nearest
 * to the stored location first. Each record carries its table name, so a tap opens its detail;
 * in trip mode a row can be added to the current trip.
 */
public class JsonSearch extends ListActivity {

	/**
	 * Replaced wholesale by the task's result; MyAdapter reads it on every call, so it must hold
	 * the result before the adapter is attached.
	 */
	private ArrayList<HashMap<String, String>> searchList = new ArrayList<HashMap<String, String>>();
	private LayoutInflater mInflater;
	private CommonDBCalls myDbHelper;
	private MyConstant appConstant;
	private boolean isFromTrips;
	private ProgressDialog pd;
	private String keyword;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.json_search);

		keyword = getIntent().getStringExtra("keyword");
		appConstant = (MyConstant) getApplicationContext();
		// Read once here, so a change of trip mode made elsewhere does not change the rows of a
		// screen already open.
		isFromTrips = appConstant.isTripMode();
		myDbHelper = new CommonDBCalls(this);

		((TextView) findViewById(R.id.listheader)).setText(keyword);
		findViewById(R.id.home).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(JsonSearch.this, Index.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});

		// The search runs off the main thread, with the keyword extra as its only parameter.
		new SearchTask().execute(keyword);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The dialog can still be showing if the activity ends before the task finishes, so it is
		// dismissed and dropped here.
		if (pd != null) {
			pd.dismiss();
			pd = null;
		}
		if (myDbHelper != null) {
			myDbHelper.close();
		}
	}

	private class SearchTask extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {

		@Override
		protected void onPreExecute() {
			pd = new ProgressDialog(JsonSearch.this);
			pd.setMessage("Loading ...");
			pd.show();
		}

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
			ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
			try {
				// Index 0 of the stored location goes into the URL as latitude and index 1 as
				// longitude.
				String[] loc_array = Utils.gPSArray(getSharedPreferences("twitprefs",
						Context.MODE_PRIVATE));
				// Only the keyword is URL-encoded, so "Pizza Hut" becomes "Pizza+Hut"; the
				// coordinates are appended as stored.
				String url = Utils.JSONSEARCHURL + URLEncoder.encode(params[0], "UTF-8")
						+ "&lat=" + loc_array[0] + "&lon=" + loc_array[1];
				// The parser appends to the list it is given and keeps only the GENERALTAG fields
				// of each record, plus "totalRecords".
				JsonParserForServiceCalls jsonParser = new JsonParserForServiceCalls(
						Utils.GENERALTAG, "item", "content", list);
				jsonParser.startParsingString(url);
				list = jsonParser.getParseResult();
			} catch (Exception e) {
				// A network or JSON failure is only logged, and the list keeps whatever rows were
				// appended before it, possibly none; onPostExecute handles the empty case.
				e.printStackTrace();
			}
			return list;
		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, String>> result) {
			if (pd != null) {
				pd.dismiss();
			}
			// On failure doInBackground returns a list, not null, so a failed search and a
			// fruitless one both end here and close the screen.
			if (result == null || result.size() == 0) {
				Toast.makeText(JsonSearch.this, R.string.newNoResults, Toast.LENGTH_LONG).show();
				finish();
			} else {
				searchList = result;
				getListView().setAdapter(new MyAdapter());
			}
		}
	}

	private class MyAdapter extends BaseAdapter {

		/**
		 * The inflater is stored in the activity field, and it is set again each time an adapter
		 * is created.
		 */
		MyAdapter() {
			mInflater = LayoutInflater.from(JsonSearch.this);
		}

		public int getCount() {
			return searchList.size();
		}

		public Object getItem(int position) {
			return searchList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row keeps its old views, so every text and listener is set again below so
			// that no value from a previous row survives.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.json_search_row, null);
			}
			HashMap<String, String> row = searchList.get(position);
			((TextView) convertView.findViewById(R.id.name)).setText(row.get("Name"));
			// As the place lists show a record without Address: its Area, then its Hint_Address.
			String area = row.get("Area") == null ? "" : row.get("Area");
			// A missing Hint_Address counts as empty, so the text never shows "null"; with Area
			// "Downtown" and no hint, the row reads "Downtown".
			String hint = row.get("Hint_Address") == null ? "" : row.get("Hint_Address");
			((TextView) convertView.findViewById(R.id.address)).setText(area + hint);
			((TextView) convertView.findViewById(R.id.dis)).setText(row.get("distance"));
			View addtrip = convertView.findViewById(R.id.addtrip);
			// The add-to-trip button appears only in trip mode; GONE also removes the space it
			// would take in the row.
			if (isFromTrips) {
				addtrip.setVisibility(View.VISIBLE);
				addtrip.setOnClickListener(new OnAddTripClickListener(row));
			} else {
				addtrip.setVisibility(View.GONE);
			}
			// The listeners are created on each bind, so each one captures the row map this view
			// shows now.
			convertView.setOnClickListener(new OnItemClickListener(row));
			return convertView;
		}
	}

	/** Opens the place's detail with the extras PortAndLandListView gives Info. */
	private class OnItemClickListener implements OnClickListener {
		private HashMap<String, String> row;

		OnItemClickListener(HashMap<String, String> row) {
			this.row = row;
		}

		public void onClick(View v) {
			Intent i_new = new Intent(JsonSearch.this, Info.class);
			// table_name is sent both as "server", which makes Info fetch the details from the
			// service, and as "Category".
			i_new.putExtra("server", row.get("table_name"));
			i_new.putExtra("Area", row.get("Area"));
			i_new.putExtra("Name", row.get("Name"));
			i_new.putExtra("Category", row.get("table_name"));
			i_new.putExtra("Address", row.get("Address"));
			i_new.putExtra("City", row.get("City"));
			i_new.putExtra("State", row.get("State"));
			i_new.putExtra("ZipCode", row.get("ZipCode"));
			i_new.putExtra("Phone", row.get("Phone"));
			i_new.putExtra("Latitude", row.get("Latitude"));
			i_new.putExtra("Longitude", row.get("Longitude"));
			i_new.putExtra("id_of_selected_record", row.get("Id"));
			// The icon is forwarded from this screen's own intent, not taken from the row.
			i_new.putExtra("icon", getIntent().getStringExtra("icon"));
			startActivity(i_new);
		}
	}

	/** Adds the place to the current trip, as a record from the server (flag "1"). */
	private class OnAddTripClickListener implements OnClickListener {
		private HashMap<String, String> row;

		OnAddTripClickListener(HashMap<String, String> row) {
			this.row = row;
		}

		public void onClick(View v) {
			String server = row.get("table_name");
			try {
				// createDataBase must succeed before the database is opened; if it fails, nothing
				// is written and a toast is shown.
				myDbHelper.createDataBase();
			} catch (IOException e) {
				Toast.makeText(JsonSearch.this, R.string.toast_msg_for_exception, Toast.LENGTH_SHORT).show();
				return;
			}
			myDbHelper.openDataBase();
			// Duplicate check: the same Id from the same table is not added twice to the current
			// trip. The database is closed between the check and the insert.
			boolean flag = myDbHelper.checkTrip(row.get("Id"), appConstant.getTripPkid(), server);
			myDbHelper.close();
			if (flag) {
				Toast.makeText(getApplicationContext(), "This is already found in your Trips",
						Toast.LENGTH_SHORT).show();
				return;
			}
			// The stored hint is the Address, or the Area when the row has no Address, in which
			// case it may be null.
			String temp_hint = row.get("Address") == null ? row.get("Area") : row.get("Address");
			myDbHelper.openDataBase();
			long triprowid = myDbHelper.insertIntoTripPlacesTable(row.get("Name"), temp_hint,
					row.get("Latitude"), row.get("Longitude"), row.get("Id"),
					appConstant.getTripPkid(), server, "1", row.get("City"), row.get("State"),
					row.get("ZipCode"), row.get("Phone"));
			myDbHelper.close();
			// A row id of -1 is treated as a failed insert.
			if (triprowid == -1) {
				Toast.makeText(JsonSearch.this, R.string.toast_msg_for_exception,
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(JsonSearch.this, "The place has been successfully added to the trip",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
