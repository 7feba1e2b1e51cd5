/*
 * Loads the deals near the stored in-city location and lists each deal's title, merchant and
 * distance. onCreate builds the list URL from Utils.gPSArrayInCity and starts LoadDealsTask. Its
 * background step parses the answer with JsonParserForServiceCalls and appends " km" to each
 * distance. Its onPostExecute tells a failed read (null) apart from an empty answer before
 * attaching a SimpleAdapter. mylist is set only in that last step, and the item click reads it to
 * build the deal page URL from the deal's Id and title.
 */
package com.normetec.deals;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.normetec.Index;
import com.normetec.R;
import com.normetec.Utils;
import com.normetec.generalParser.JsonParserForServiceCalls;
import com.normetec.generalwebviews.WebViewForAUrl;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The deals near the stored location, nearest first as the service sends them; a tap opens the
 * deal's page.
 */
public class DealsList extends ListActivity {

	/**
	 * The fields kept from each deal record; a key missing from a record is left out of that
	 * record's map.
	 */
	static final String[] DEAL_TAG = { "Id", "Title", "Merchant", "distance" };

	private ArrayList<HashMap<String, String>> mylist;
	private ProgressDialog pd;
	/**
	 * Kept so onDestroy can cancel a load that is still running.
	 */
	private AsyncTask<String, Void, ArrayList<HashMap<String, String>>> mTask;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commonlandingpage);
		((TextView) findViewById(R.id.listheader)).setText("Deals");

		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent i = new Intent(DealsList.this, Index.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		});

		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent i = new Intent(DealsList.this, WebViewForAUrl.class);
				Bundle bd = new Bundle();
				bd.putString(Utils.WEBVIEW_URL, Utils.DEAL_DETAIL_URL + "id="
						+ mylist.get(position).get("Id"));
				bd.putString(Utils.WEBVIEW_TITLE, mylist.get(position).get("Title"));
				i.putExtras(bd);
				startActivity(i);
			}
		});

		SharedPreferences prefs = getSharedPreferences("twitprefs", MODE_PRIVATE);
		String[] gps = Utils.gPSArrayInCity(prefs);
		String url = Utils.DEAL_LIST_URL + "lat=" + gps[0] + "&lon=" + gps[1];
		mTask = new LoadDealsTask().execute(url);
	}

	class LoadDealsTask extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {

		@Override
		protected void onPreExecute() {
			pd = new ProgressDialog(DealsList.this);
			pd.setTitle("Please Wait ...");
			pd.setMessage("Loading..");
			pd.setIndeterminate(true);
			pd.show();
		}

		/** null when the deals could not be read. */
		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
			try {
				JsonParserForServiceCalls parser = new JsonParserForServiceCalls(DEAL_TAG,
						"item", "content", new ArrayList<HashMap<String, String>>());
				parser.startParsingString(params[0]);
				ArrayList<HashMap<String, String>> result = parser.getParseResult();
				for (HashMap<String, String> deal : result) {
					// "2.5" becomes "2.5 km"; a deal without a distance gets "null km", because
					// the missing value is concatenated as is.
					deal.put("distance", deal.get("distance") + " km");
				}
				return result;
			} catch (Exception e) {
				// null means the read failed; an empty list means the service sent no deals, and
				// onPostExecute shows a different message for each.
				return null;
			}
		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, String>> result) {
			if (pd != null)
				pd.dismiss();
			if (result == null) {
				Toast.makeText(DealsList.this, R.string.newNoFeed, Toast.LENGTH_LONG).show();
				finish();
			} else if (result.size() == 0) {
				Toast.makeText(DealsList.this, R.string.newNoResults, Toast.LENGTH_LONG).show();
				finish();
			} else {
				mylist = result;
				// Only three of the four tags are shown; Id stays in each map for the click
				// handler.
				getListView().setAdapter(new SimpleAdapter(DealsList.this, mylist,
						R.layout.row_for_deal, new String[] { "Title", "Merchant", "distance" },
						new int[] { R.id.title, R.id.merchant, R.id.dis }));
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// cancel(true) may interrupt the background read, and AsyncTask then skips onPostExecute.
		if (mTask != null && mTask.getStatus() == AsyncTask.Status.RUNNING) {
			mTask.cancel(true);
		}
		if (pd != null)
			pd.dismiss();
		System.gc();
	}
}
