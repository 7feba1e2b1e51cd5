/*
 * Lists the saved favourites and lets the user open or remove them. Every onResume reruns
 * LoadTask, which reads the favourites with the in-city location through CommonDBCalls, replaces
 * favList and notifies the one adapter. Each row's listeners capture that row's map. open picks
 * the restaurant or general detail screen and, depending on serviceCallFlag, sends either the
 * saved fields or only the table name. delete removes the database row by favPkid and then the
 * list entry.
 */
package com.normetec.favorites;

import android.app.ListActivity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.normetec.MyConstant;
import com.normetec.R;
import com.normetec.Utils;
import com.normetec.dbcallsfromnativelibs.CommonDBCalls;
import com.normetec.newdetail.Info;
import com.normetec.newdetail.Info_cusine1;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The saved favourites (tableFAV), nearest first. A tap opens the place's detail; the delete
 * button removes it from the favourites.
 */
public class Favorite extends ListActivity {
	CommonDBCalls myDbHelper;
	/**
	 * Starts empty so the adapter can be attached in onCreate before any data is read.
	 */
	ArrayList<HashMap<String, String>> favList = new ArrayList<HashMap<String, String>>();
	FavAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favorite);
		myDbHelper = new CommonDBCalls(this);
		adapter = new FavAdapter();
		setListAdapter(adapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloaded on every resume, so a favourite added from a detail screen appears when the
		// user comes back.
		new LoadTask().execute();
	}

	private class LoadTask extends AsyncTask<Void, Void, ArrayList<HashMap<String, String>>> {
		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(Void... params) {
			try {
				String[] loc = Utils.gPSArrayInCity(getSharedPreferences("twitprefs",
						MODE_PRIVATE));
				// The database must exist before it is opened, so createDataBase runs first on
				// each load.
				myDbHelper.createDataBase();
				myDbHelper.openDataBase();
				ArrayList<HashMap<String, String>> list = myDbHelper.getAllFavDetails(loc[0],
						loc[1], Utils.FAV_TABLE_NAME);
				myDbHelper.close();
				return list;
			} catch (Exception e) {
				e.printStackTrace();
				return new ArrayList<HashMap<String, String>>();
			}
		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, String>> result) {
			favList = result;
			adapter.notifyDataSetChanged();
		}
	}

	void open(HashMap<String, String> fav) {
		((MyConstant) getApplicationContext()).setFavoritesMode(true);
		// Rows saved from the ZOMATO_RESTAURANT service open the restaurant detail; every other
		// source opens Info.
		Intent i = new Intent(this, Utils.ZOMATO_RESTAURANT.equals(fav.get("server"))
				? Info_cusine1.class : Info.class);
		// Flag "1" marks a place saved from a service: its fields go along with the service name
		// as "server", which makes Info fetch the rest from the service. Other rows pass only the
		// table name, and Info then reads the record locally. The stored keys city, state, zip and
		// phone are renamed to the names the detail screen reads.
		if ("1".equals(fav.get("serviceCallFlag"))) {
			i.putExtra("server", fav.get("server"));
			i.putExtra("Category", fav.get("server"));
			i.putExtra("Name", fav.get("Name"));
			i.putExtra("Address", fav.get("Address"));
			i.putExtra("City", fav.get("city"));
			i.putExtra("State", fav.get("state"));
			i.putExtra("ZipCode", fav.get("zip"));
			i.putExtra("Phone", fav.get("phone"));
			i.putExtra("Latitude", fav.get("Latitude"));
			i.putExtra("Longitude", fav.get("Longitude"));
		} else {
			i.putExtra(Utils.TABLENAME, fav.get("server"));
		}
		// The record id is sent in both cases.
		i.putExtra(Utils.PKID_OF_SELECTED_RECORD, fav.get("Id"));
		startActivity(i);
	}

	void delete(HashMap<String, String> fav) {
		myDbHelper.openDataBase();
		// favPkid is the favourites row's own key, separate from the place Id; Long.parseLong
		// throws if it is missing.
		myDbHelper.deleteFavoriteRecord(Long.parseLong(fav.get("favPkid")));
		myDbHelper.close();
		// The entry is removed from the list on screen by map equality instead of reloading from
		// the database.
		favList.remove(fav);
		adapter.notifyDataSetChanged();
		Toast.makeText(this, "Removed from Favorites", Toast.LENGTH_SHORT).show();
	}

	class FavAdapter extends BaseAdapter {
		public int getCount() {
			return favList.size();
		}

		public Object getItem(int position) {
			return favList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(Favorite.this).inflate(R.layout.favorite_row,
						parent, false);
			}
			final HashMap<String, String> fav = favList.get(position);
			((TextView) convertView.findViewById(R.id.fav_name)).setText(fav.get("Name"));
			((TextView) convertView.findViewById(R.id.fav_address)).setText(fav.get("Address"));
			((TextView) convertView.findViewById(R.id.fav_distance)).setText(fav.get("distance"));
			// The listeners are replaced on each bind, so a recycled view acts on the row it now
			// shows.
			convertView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					open(fav);
				}
			});
			((Button) convertView.findViewById(R.id.fav_delete))
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							delete(fav);
						}
					});
			return convertView;
		}
	}
}
