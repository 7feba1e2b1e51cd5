/*
 * Loads the show times for the configured region and lists the movie, theatre and times of each
 * record. onCreate builds the URL and starts LoadShowTimesTask, which parses with
 * JsonParserForServiceCalls off the main thread. Its onPostExecute reports a failed read (null)
 * and an empty answer with different toasts and closes the screen in both cases; otherwise it
 * binds the result to a SimpleAdapter. onDestroy cancels a load that is still running and
 * dismisses the progress dialog.
 */
package com.normetec.movies;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.normetec.Index;
import com.normetec.R;
import com.normetec.Utils;
import com.normetec.generalParser.JsonParserForServiceCalls;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Show times of the movies in the region of Utils.Movies_region_code: one row per movie and
 * theatre, with its times.
 */
public class MovieList extends ListActivity {

	/**
	 * Used both as the parser's tags and as the adapter's from-keys, so the order here must match
	 * the three view ids.
	 */
	static final String[] SHOWTIME_TAG = { "Movie_Name", "Theatre_Name", "Show_Times" };

	private ProgressDialog pd;
	private AsyncTask<String, Void, ArrayList<HashMap<String, String>>> mTask;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commonlandingpage);
		((TextView) findViewById(R.id.listheader)).setText("Movies");

		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent i = new Intent(MovieList.this, Index.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		});

		String url = Utils.JSONSHOWTIME_URL + "region_code=" + Utils.Movies_region_code;
		mTask = new LoadShowTimesTask().execute(url);
	}

	class LoadShowTimesTask extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {

		@Override
		protected void onPreExecute() {
			pd = new ProgressDialog(MovieList.this);
			pd.setTitle("Please Wait ...");
			pd.setMessage("Loading..");
			pd.setIndeterminate(true);
			pd.show();
		}

		/** null when the show times could not be read. */
		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
			try {
				JsonParserForServiceCalls parser = new JsonParserForServiceCalls(SHOWTIME_TAG,
						"item", "content", new ArrayList<HashMap<String, String>>());
				parser.startParsingString(params[0]);
				return parser.getParseResult();
			} catch (Exception e) {
				// null, not an empty list, tells onPostExecute that the read failed.
				return null;
			}
		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, String>> result) {
			if (pd != null)
				pd.dismiss();
			if (result == null) {
				Toast.makeText(MovieList.this, R.string.newNoFeed, Toast.LENGTH_LONG).show();
				finish();
			} else if (result.size() == 0) {
				Toast.makeText(MovieList.this, R.string.newNoResults, Toast.LENGTH_LONG).show();
				finish();
			} else {
				// A record that lacks one of the tags has no key for it, and SimpleAdapter then
				// shows that view empty.
				getListView().setAdapter(new SimpleAdapter(MovieList.this, result,
						R.layout.row_for_movie, SHOWTIME_TAG,
						new int[] { R.id.movie, R.id.theatre, R.id.times }));
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// cancel(true) may interrupt the parse, and onPostExecute is then not called.
		if (mTask != null && mTask.getStatus() == AsyncTask.Status.RUNNING) {
			mTask.cancel(true);
		}
		if (pd != null)
			pd.dismiss();
		System.gc();
	}
}
