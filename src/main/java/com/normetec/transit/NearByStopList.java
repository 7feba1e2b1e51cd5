/*
 * Shows a paged list of transit stops near the stored location, fetched 15 rows per page from a
 * URL built from Utils.TRANSIT_NEARBY_URL with lat, lon, page and limit parameters. onCreate
 * starts LoadListAsyncTask for the first page, and the load-more and previous buttons start
 * GetMoreListAsyncTask. Both tasks share the activity's page, start, end, stops and pd fields.
 * Each task records the row count before parsing, replaces stops with the parser's result, then
 * sets button visibility and rebuilds the adapter through fillList. StopAdapter draws each stop
 * with up to three coloured route buttons, and taps open the stop or route screens.
 */
package com.normetec.transit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.normetec.Index;
import com.normetec.R;
import com.normetec.Utils;
import com.normetec.generalParser.ParserWithLoadMore;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class NearByStopList extends ListActivity {

	/**
	 * Number of the next page to request; starts at 1 and goes up only after a load that adds
	 * rows.
	 */
	private int page;
	/**
	 * Row count of stops before the latest load; it is also the list position fillList scrolls to.
	 */
	private int start;
	/**
	 * Row count of stops after the latest successful load.
	 */
	private int end;
	/**
	 * Shared by both tasks; each onPreExecute replaces it, so onDestroy can dismiss only the most
	 * recent dialog.
	 */
	private ProgressDialog pd;
	/**
	 * Kept so onDestroy can cancel the first-page load if it is still running.
	 */
	private AsyncTask<String, Void, Boolean> mTask;
	private AsyncTask<String, Void, Boolean> getMoreTask;
	private ImageButton previousmoreButton;

	LayoutInflater mInflater = null;
	private StopAdapter adap = null;
	/**
	 * One map per stop, keyed by the field names passed to the parser; each successful parse
	 * replaces this reference.
	 */
	private ArrayList<HashMap<String, String>> stops = new ArrayList<HashMap<String, String>>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.night_list);

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// Medium-density screens are held in portrait orientation.
		if (displaymetrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		((TextView) findViewById(R.id.listheader))
				.setText("Nearby Stops");
		findViewById(R.id.home).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent(NearByStopList.this, Index.class);
						// With CLEAR_TOP, activities above an existing Index on the back stack are
						// closed, and finish() also removes this screen.
						i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i);
						finish();
					}
				});

		page = 1;//initialize the page value
		String[] gps = getStoredLocation();//the stored location, or the city centre when it lies outside the city
		String url = Utils.TRANSIT_NEARBY_URL + "lat=" + gps[0] + "&lon="
				+ gps[1] + "&page=" + page + "&limit=15";
		System.out.println(url);
		mTask = new LoadListAsyncTask().execute(new String[] { url });//load the first page

		findViewById(R.id.loadmore).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				String[] gps = getStoredLocation();
				// previousmoreButton is assigned later in onCreate, before any click can arrive,
				// so it is set by the time this runs.
				previousmoreButton.setVisibility(View.VISIBLE);
				String url = Utils.TRANSIT_NEARBY_URL + "lat=" + gps[0] + "&lon="
						+ gps[1] + "&page=" + page + "&limit=15";
				System.out.println("loadmore"+url);
				getMoreTask = new GetMoreListAsyncTask().execute(new String[] { url });

			}
		});
		previousmoreButton=(ImageButton) findViewById(R.id.previousloadmore);
		previousmoreButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				String[] gps = getStoredLocation();
				System.out.println("PAGE"+page);
				// page already points at the next page, so step back two; that page replaces the rows.
				// After a load-more that added nothing while page 1 was shown, page 1 is shown again.
				page = Math.max(page - 2, 1);
				// Emptying stops makes the task record start as 0, so the requested page is shown
				// on its own and the list scrolls to the top.
				stops = new ArrayList<HashMap<String, String>>();
				findViewById(R.id.loadmore).setVisibility(View.VISIBLE);
				String url = Utils.TRANSIT_NEARBY_URL + "lat=" + gps[0] + "&lon="
						+ gps[1] + "&page=" + page + "&limit=15";
				System.out.println("loadmore"+url);
				getMoreTask = new GetMoreListAsyncTask().execute(new String[] { url });
			  // This checks the page value set above, before the task finishes, so the button
			  // hides as soon as page 1 is requested.
			  if(page==1)
					previousmoreButton.setVisibility(View.INVISIBLE);
			}
		});

	}
	/**
	 * Callers read index 0 as the latitude and index 1 as the longitude.
	 */
	private String[] getStoredLocation() {
		final String LOCATION_PREFS = "twitprefs";
		SharedPreferences locationPrefs = getSharedPreferences(LOCATION_PREFS,
				MODE_PRIVATE);//get the stored location preferences
		return Utils.gPSArrayInCity(locationPrefs);
	}

	/**
	 * Builds a new adapter over newlist and selects row index; after a load-more from 15 rows to
	 * 30, index is 15, the first new row. A non-null empty list shows a toast and leaves the
	 * current adapter in place.
	 */
	public void fillList(ArrayList<HashMap<String, String>> newlist,
			int index) {
		if(newlist!=null&&newlist.size()==0)
			Toast.makeText(getApplicationContext(), R.string.newNoFeed,
					Toast.LENGTH_SHORT).show();
		else{
		System.out.println(newlist.toString());
		adap = new StopAdapter(NearByStopList.this,newlist);
		getListView().setAdapter(adap);
		getListView().setSelection(index);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// cancel(true) lets the running background thread be interrupted.
		if (mTask != null && mTask.getStatus() == AsyncTask.Status.RUNNING) {
			mTask.cancel(true);
		}
		if (getMoreTask != null
				&& getMoreTask.getStatus() == AsyncTask.Status.RUNNING) {
			getMoreTask.cancel(true);
		}
		if (pd != null)
			pd.dismiss();
		System.gc();

	}

	
	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start while offline; Activity creates dialog 0 once through onCreateDialog
		// and reuses it afterwards.
		if (!Utils.isDataConnected(NearByStopList.this)) {
			showDialog(0);
		}
	}

	// Creates the alert dialog box
	@Override
	protected Dialog onCreateDialog(int id) {
		// Any id other than 0 returns null.
		Dialog result = null;
		switch (id) {
		case 0:
			AlertDialog.Builder builder = new AlertDialog.Builder(
					NearByStopList.this);
			builder.setTitle("No Connection");
			builder.setIcon(R.drawable.alert_dialog_icon);
			builder.setMessage(R.string.toast_msg_for_no_net_connection);
			builder.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							finish(); // closes this screen
						}
					});
			result = builder.create();
			break;
		}
		return result;
	}


	/**
	 * Handles both load-more and previous requests; unlike LoadListAsyncTask, it warns when
	 * nothing new arrives and bases the load-more decision on the number of rows this page added.
	 */
	class GetMoreListAsyncTask extends AsyncTask<String, Void, Boolean> {
		private String TAG;

		@Override
		protected void onPreExecute() {

			pd = null;
			pd = new ProgressDialog(NearByStopList.this);
			pd.setTitle("Please Wait ...");
			pd.setMessage("Loading..");
			pd.setIndeterminate(true);
			pd.show();
		}

		@Override
		protected Boolean doInBackground(String... params) {

			if (stops != null) {
				// start is taken on the background thread just before the parse, so it is the row
				// count that this load adds to.
				start = stops.size();
			} else {
				start = 0;
			}

			Boolean b;
			try {
				String[] parseMain = { "route_id", "stop_name", "distance",
						"route_color", "stop_lat", "stop_lon", "stop_id" };

				Log.i(TAG, "STOP-NAME" + parseMain[3]);

				// The parser is handed the current list, and its result replaces stops. Rows from
				// earlier pages stay in the list unless the parser drops them.
				ParserWithLoadMore cp = new ParserWithLoadMore(parseMain,
						"item", stops);
				cp.createFeed(params[0]);

				stops = cp.getParseResult();
				b = true;

			} catch (Exception e) {
				b = false;
			}

			return b;
		}

		@Override
		protected void onPostExecute(Boolean result) {

			if (pd != null)
				pd.dismiss();

			if (result) {

				end = stops.size();
				// Example: requesting page 2 with 15 rows shown gives start 15 and end 30, so page
				// becomes 3.
				if (end > start)
					page = page + 1;

				RelativeLayout r = (RelativeLayout) findViewById(R.id.b_load);
				// No new rows: the b_load bar is hidden and a toast says there are no more
				// records.
				if (start == end) {
				r.setVisibility(View.GONE);
				Toast.makeText(getApplicationContext(), R.string.newNoMoreRecords,
						Toast.LENGTH_SHORT).show();
				} else {
					// A page shorter than the page size of 15 cannot have a further page.
					if (end - start < 15)
						{
						findViewById(R.id.loadmore).setVisibility(View.GONE);
						// On a short last page, the load-more button is hidden and previous is
						// shown so the user can step back.
						previousmoreButton.setVisibility(View.VISIBLE);
						System.out.println("final ending....;");
			            }
					else
						r.setVisibility(View.VISIBLE);
				}
				// Rebuilds the list and scrolls to the first row this load added.
				fillList(stops, start);
			}
			else
				Toast.makeText(getApplicationContext(), R.string.newNoFeed,
						Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Loads the first page; it shares the parse logic with GetMoreListAsyncTask but judges the
	 * load-more bar by the total row count.
	 */
	class LoadListAsyncTask extends AsyncTask<String, Void, Boolean> {
		@Override
		protected void onPreExecute() {

			pd = null;
			pd = new ProgressDialog(NearByStopList.this);
			pd.setTitle("Please Wait ...");
			pd.setMessage("Loading..");
			pd.setIndeterminate(true);
			pd.show();
		}

		@Override
		protected Boolean doInBackground(String... params) {

			if (stops != null) {
				start = stops.size();
			} else {
				start = 0;
			}

			Boolean b;
			try {
				String[] parseMain = { "route_id", "stop_name", "distance",
						"route_color", "stop_lat", "stop_lon", "stop_id" };

				ParserWithLoadMore cp = new ParserWithLoadMore(parseMain,
						"item", stops);
				cp.createFeed(params[0]);

				stops = cp.getParseResult();
				b = true;

			} catch (Exception e) {
				b = false;
			}

			return b;
		}

		@Override
		protected void onPostExecute(Boolean result) {

			if (pd != null)
				pd.dismiss();

			if (result) {

				end = stops.size();
				if (end > start)
					page = page + 1;

				RelativeLayout r = (RelativeLayout) findViewById(R.id.b_load);
				// Example: a first page of 9 rows gives start 0 and end 9, so page becomes 2, and
				// since 9 < 15 the b_load bar is hidden.
				if (start == end) {
					r.setVisibility(View.GONE);
				} else {

					if (stops.size() < 15 || stops.size() == 0)
						r.setVisibility(View.GONE);
					else
						r.setVisibility(View.VISIBLE);
				}
				// With an empty result fillList only shows a toast.
				fillList(stops, start);
			}
			else
				Toast.makeText(getApplicationContext(), R.string.newNoFeed,
						Toast.LENGTH_SHORT).show();
		}

	}



	/**
	 * Adapter over the list handed to fillList; each fillList call creates a new one, so elements
	 * is never swapped in place.
	 */
	private class StopAdapter extends BaseAdapter {

		ArrayList<HashMap<String, String>> elements;
		Context ctx;

		public StopAdapter(Context context,
				ArrayList<HashMap<String, String>> mylist_value) {
			elements = mylist_value;
			ctx = context;
			// Sets the activity-level inflater that getView uses.
			mInflater = LayoutInflater.from(ctx);
		}
		
		@Override
		public boolean isEnabled(int position) {
			
			return true;
		}
		
		class ViewHolder {
			Button bt_one;
			Button bt_two;
			Button bt_three;
			Button bt_four;
			Button bt_five;
			Button bt_six;
			TextView stop_name;
			TextView distance;

		}

		@Override
		public int getCount() {

			return elements.size();
		}

		@Override
		public Object getItem(int position) {

			return elements.get(position);
		}

		@Override
		public long getItemId(int position) {

			// The row position serves as the id.
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			// New rows are inflated once and cache their child views in a ViewHolder tag; recycled
			// rows reuse that holder.
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.row_for_transit_nearbylist, null);
				holder = new ViewHolder();

				holder.bt_one = (Button) convertView.findViewById(R.id.bt_one);
				holder.bt_two = (Button) convertView.findViewById(R.id.bt_two);
				holder.bt_three = (Button) convertView
						.findViewById(R.id.bt_three);
				holder.bt_four = (Button) convertView.findViewById(R.id.bt_four);
				holder.bt_five = (Button) convertView.findViewById(R.id.bt_five);
				holder.bt_six = (Button) convertView.findViewById(R.id.bt_six);

				holder.stop_name = (TextView) convertView
						.findViewById(R.id.stop_name);
			

				holder.distance = (TextView) convertView
						.findViewById(R.id.distance);
				convertView.setTag(holder);
			}

			else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.stop_name
					.setText(elements.get(position).get("stop_name"));
			String distance=elements.get(position).get("distance");
			// An empty distance value clears the text, so a recycled row keeps no other stop's distance.
			if(distance.trim().length()>0)
			{
			// The pattern keeps at most two decimals, so 1.256 shows "1.26 km", while 0.004
			// formats as "0" and shows "Nearby".
			DecimalFormat myFormatter = new DecimalFormat("###.##");	
			
			if(myFormatter.format(Double.parseDouble(distance)).toString().trim().equals("0"))
			holder.distance.setText("Nearby");
			else
			holder.distance.setText(myFormatter.format(Double.parseDouble(distance))+" km");
			}
			else
			holder.distance.setText("");
			// All six buttons are hidden first because a recycled row may still show another
			// stop's routes; only the first three are ever made visible again.
			holder.bt_one.setVisibility(View.GONE);
			holder.bt_two.setVisibility(View.GONE);
			holder.bt_three.setVisibility(View.GONE);
			holder.bt_four.setVisibility(View.GONE);
			holder.bt_five.setVisibility(View.GONE);
			holder.bt_six.setVisibility(View.GONE);

			// route_id and route_color are parallel comma-separated lists, and each colour is
			// "r;g;b" in decimal. Example: "10,22" with "255;0;0,0;128;255" gives a red button
			// "10" and a blue button "22". Buttons are filled only when there are one, two or
			// three routes.
			String[] route = elements.get(position).get("route_id").split(",");
			String[] route_col = elements.get(position).get("route_color")
					.split(",");
			if (route.length == 1) {
				holder.bt_one.setVisibility(View.VISIBLE);
				holder.bt_one.setText(route[0]);
				String[] rbg = route_col[0].split(";");
				holder.bt_one.setBackgroundColor(Color.rgb(
						Integer.parseInt(rbg[0]), Integer.parseInt(rbg[1]),
						Integer.parseInt(rbg[2])));
				holder.bt_one.setOnClickListener(new OnRouteOneClickListener(
						route[0], elements.get(position).get("stop_name")));
			} else if (route.length == 2) {
				holder.bt_one.setVisibility(View.VISIBLE);
				holder.bt_one.setText(route[0]);
				String[] rbg = route_col[0].split(";");
				holder.bt_one.setBackgroundColor(Color.rgb(
						Integer.parseInt(rbg[0]), Integer.parseInt(rbg[1]),
						Integer.parseInt(rbg[2])));
				holder.bt_one.setOnClickListener(new OnRouteOneClickListener(
						route[0], elements.get(position).get("stop_name")));

				holder.bt_two.setVisibility(View.VISIBLE);
				holder.bt_two.setText(route[1]);
				String[] rbg2 = route_col[1].split(";");
				holder.bt_two.setBackgroundColor(Color.rgb(
						Integer.parseInt(rbg2[0]), Integer.parseInt(rbg2[1]),
						Integer.parseInt(rbg2[2])));
				holder.bt_two.setOnClickListener(new OnRouteTwoClickListener(
						route[1], elements.get(position).get("stop_name")));
			} else if (route.length == 3) {
				holder.bt_one.setVisibility(View.VISIBLE);
				holder.bt_one.setText(route[0]);
				String[] rbg = route_col[0].split(";");
				holder.bt_one.setBackgroundColor(Color.rgb(
						Integer.parseInt(rbg[0]), Integer.parseInt(rbg[1]),
						Integer.parseInt(rbg[2])));
				holder.bt_one.setOnClickListener(new OnRouteOneClickListener(
						route[0], elements.get(position).get("stop_name")));

				holder.bt_two.setVisibility(View.VISIBLE);
				holder.bt_two.setText(route[1]);
				String[] rbg2 = route_col[1].split(";");
				holder.bt_two.setBackgroundColor(Color.rgb(
						Integer.parseInt(rbg2[0]), Integer.parseInt(rbg2[1]),
						Integer.parseInt(rbg2[2])));
				holder.bt_two.setOnClickListener(new OnRouteTwoClickListener(
						route[1], elements.get(position).get("stop_name")));

				holder.bt_three.setVisibility(View.VISIBLE);
				holder.bt_three.setText(route[2]);
				String[] rbg3 = route_col[2].split(";");
				holder.bt_three.setBackgroundColor(Color.rgb(
						Integer.parseInt(rbg3[0]), Integer.parseInt(rbg3[1]),
						Integer.parseInt(rbg3[2])));
				holder.bt_three.setOnClickListener(new OnRouteThreeClickListener(
						route[2], elements.get(position).get("stop_name")));
			} 
			// The row listener reads from elements, so a tap opens the stop that the row shows.
			convertView.setOnClickListener(new OnStopClickListener(position));

			return convertView;
		}

		/**
		 * Holds only the row position; the stop fields are read from elements when the tap
		 * happens.
		 */
		private class OnStopClickListener implements View.OnClickListener {
			private String TAG;
			ArrayList<HashMap<String, String>> value = new ArrayList<HashMap<String, String>>();
			int position;

			OnStopClickListener(int id) {
				position = id;
			}

			@Override
			public void onClick(View v) {
				// Passes the stop's id, name, lon and lat to the detail screen as string extras.
				Intent i = new Intent(NearByStopList.this,
						StopDetail_homelist_transit.class);
				i.putExtra("id", elements.get(position).get("stop_id"));
				i.putExtra("name", elements.get(position).get("stop_name"));
				i.putExtra("lon", elements.get(position).get("stop_lon"));
				i.putExtra("lat", elements.get(position).get("stop_lat"));
				startActivity(i);
			}
		}

		/**
		 * The three route listeners share the same body: each opens StopNameList with the route id
		 * and the name of the stop that the button sits on.
		 */
		private class OnRouteOneClickListener implements
				View.OnClickListener {

			private String stopNearbyOne;
			private String route;

			OnRouteOneClickListener(String route_id, String stopNearby) {

				route = route_id;
				this.stopNearbyOne = stopNearby;

			}

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(NearByStopList.this,
						StopNameList.class);
				i.putExtra("route_id", route);
				i.putExtra("stop_name", stopNearbyOne);
				startActivity(i);
			}
		}

		/**
		 * Used for the third route button; it carries the same two extras as the others.
		 */
		private class OnRouteThreeClickListener implements View.OnClickListener {

			private String stopNearbyThree;
			private String route;

			OnRouteThreeClickListener(String route_id, String stopNearby) {

				route = route_id;
				this.stopNearbyThree = stopNearby;

			}

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(NearByStopList.this,
						StopNameList.class);
				i.putExtra("route_id", route);
				i.putExtra("stop_name", stopNearbyThree);
				startActivity(i);
			}
		}

		/**
		 * Used for the second route button; it carries the same two extras as the others.
		 */
		private class OnRouteTwoClickListener implements View.OnClickListener {

			private String stopNearbyTwo;
			private String route;

			OnRouteTwoClickListener(String route_id, String stopNearby) {

				route = route_id;
				this.stopNearbyTwo = stopNearby;

			}

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(NearByStopList.this,
						StopNameList.class);
				i.putExtra("route_id", route);
				i.putExtra("stop_name", stopNearbyTwo);
				startActivity(i);
			}
		}

	}

}
