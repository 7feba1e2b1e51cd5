/*
 * Shows one place's details and its actions. onCreate copies the EXTRAS from the intent into
 * record and draws them. DetailTask then loads the full record, from the detail service when
 * "server" is given or from the local table otherwise, merges its non-empty values into record and
 * draws again. record is the shared state: value() reads it for display, for favourites and for
 * the review screen, while detailColumns and detailTitles pick the extra rows by category. The
 * buttons dial the phone, save the place to favourites, open the review screen after a Facebook
 * check, and load reviews through ReviewTask.
 */
package com.normetec.newdetail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.codecarpet.fbconnect.FBRequest;
import com.facebook.android.Facebook;
import com.normetec.FBHasPermissionRD;
import com.normetec.FBRequestDelegateImpl;
import com.normetec.R;
import com.normetec.Utils;
import com.normetec.dbcallsfromnativelibs.CommonDBCalls;
import com.normetec.generalParser.JsonParserForServiceCalls;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Detail of one place: the fields its list passed in the extras, plus the detail columns of its
 * table (Utils.getColName, titled by Utils.getTitleName), read from the detail service for server
 * rows ("server") or from the local table for database rows ("tablename").
 */
public class Info extends Activity {
	public static final String REVIEWURL = "http://reviews.example/app/getreviews.php?";
	static final String FB_APP_ID = "normetec";
	/**
	 * Intent extras copied into record at start; a key absent from the intent is stored as null.
	 */
	static final String[] EXTRAS = { "Name", "Address", "Area", "City", "State",
			"ZipCode", "Phone", "Latitude", "Longitude" };
	static final String[] REVIEW_NAMES = { "rating_score", "review_text" };

	/**
	 * When set, the place comes from a service and loadRecord queries the detail service;
	 * otherwise tablename names the local table.
	 */
	String server;
	String tablename;
	String id;
	/**
	 * Read by showRecord, addToFavorites and writeReview; DetailTask overwrites keys only with
	 * loaded values that are not empty.
	 */
	HashMap<String, String> record = new HashMap<String, String>();
	CommonDBCalls myDbHelper;
	LinearLayout details, reviews;
	Facebook mFacebook;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info);
		server = getIntent().getStringExtra("server");
		tablename = getIntent().getStringExtra(Utils.TABLENAME);
		id = getIntent().getStringExtra(Utils.PKID_OF_SELECTED_RECORD);
		myDbHelper = new CommonDBCalls(this);
		for (String key : EXTRAS) {
			record.put(key, getIntent().getStringExtra(key));
		}
		details = (LinearLayout) findViewById(R.id.info_details);
		reviews = (LinearLayout) findViewById(R.id.info_reviews);
		// The first draw uses only the extras, so the screen is filled before the network or
		// database read finishes.
		showRecord();

		findViewById(R.id.info_call).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// showRecord disables this button when the phone is empty, so a bare "tel:" is not
				// dialled from a drawn screen.
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
						+ value("Phone"))));
			}
		});
		findViewById(R.id.info_fav).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				addToFavorites();
			}
		});
		findViewById(R.id.info_write_review).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				writeReview();
			}
		});
		findViewById(R.id.info_read_reviews).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new ReviewTask().execute();
			}
		});
		// Started after the listeners are set; its result redraws the screen through showRecord.
		new DetailTask().execute();
	}

	/** The table or service name of this place. */
	String category() {
		// server takes precedence when both are present.
		return server != null ? server : tablename;
	}

	String value(String key) {
		String v = record.get(key);
		// A missing value and the exact string "NULL" both read as empty; any other value is
		// trimmed, so " 12 Main St " shows as "12 Main St".
		return v == null || v.equals("NULL") ? "" : v.trim();
	}

	/** The tags asked of the detail service. */
	String[] detailTags() {
		// Starts from the general detail tags, adds Area and State, then the category's own
		// columns, so one service answer fills both the header fields and the extra rows.
		ArrayList<String> tags = new ArrayList<String>(Arrays.asList(Utils.GENERALTAG_DETAILS));
		tags.add("Area");
		tags.add("State");
		tags.addAll(Arrays.asList(detailColumns()));
		return tags.toArray(new String[tags.size()]);
	}

	String[] detailColumns() {
		String[] cols = Utils.getColName().get(category());
		// A category with no column list gets no extra rows.
		return cols == null ? new String[0] : cols;
	}

	String[] detailTitles() {
		String[] titles = Utils.getTitleName().get(category());
		// Without titles, the column names themselves serve as labels.
		return titles == null ? detailColumns() : titles;
	}

	void showRecord() {
		((TextView) findViewById(R.id.info_name)).setText(value("Name"));
		// Area stands in for an empty address.
		String address = value("Address").length() > 0 ? value("Address") : value("Area");
		// "Austin", "" and "78701" join to "Austin  78701", since only the ends are trimmed; the
		// second address line appears only when this text is not empty.
		String place = (value("City") + " " + value("State") + " " + value("ZipCode")).trim();
		((TextView) findViewById(R.id.info_address)).setText(place.length() > 0 ? address
				+ "\n" + place : address);
		((TextView) findViewById(R.id.info_phone)).setText(value("Phone"));
		findViewById(R.id.info_call).setEnabled(value("Phone").length() > 0);

		// Cleared first because showRecord runs twice, once with the extras and once after
		// loading.
		details.removeAllViews();
		String[] cols = detailColumns();
		String[] titles = detailTitles();
		// The loop stops at the shorter of the two arrays, so a column without a title is not
		// shown, and empty values are skipped.
		for (int i = 0; i < cols.length && i < titles.length; i++) {
			if (value(cols[i]).length() > 0) {
				addRow(details, titles[i] + ": " + value(cols[i]), cols[i]);
			}
		}
	}

	TextView addRow(LinearLayout parent, String text, String tag) {
		TextView row = new TextView(this);
		row.setText(text);
		row.setTag(tag);
		row.setPadding(0, 4, 0, 4);
		parent.addView(row);
		return row;
	}

	/** Reads the record's columns: from the detail service, or from the local table. */
	HashMap<String, String> loadRecord() throws Exception {
		// On the service path only the first item is used; an empty answer gives an empty map,
		// which DetailTask reports as unavailable.
		if (server != null) {
			JsonParserForServiceCalls parser = new JsonParserForServiceCalls(detailTags(),
					"item", "content", new ArrayList<HashMap<String, String>>());
			// The service is queried by name and id; the parser encodes any spaces in the URL as
			// %20.
			parser.startParsingString(Utils.JSONIDURL + server + "&id=" + id);
			ArrayList<HashMap<String, String>> result = parser.getParseResult();
			return result.isEmpty() ? new HashMap<String, String>() : result.get(0);
		}
		// On the local path the database is opened and closed around a single lookup.
		myDbHelper.createDataBase();
		myDbHelper.openDataBase();
		HashMap<String, String> row = myDbHelper.getRecordById(tablename, id);
		myDbHelper.close();
		return row;
	}

	private class DetailTask extends AsyncTask<Void, Void, HashMap<String, String>> {
		@Override
		protected HashMap<String, String> doInBackground(Void... params) {
			try {
				return loadRecord();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(HashMap<String, String> result) {
			// A failure (null) and an empty answer both leave the extras on screen and show a
			// toast.
			if (result == null || result.isEmpty()) {
				Toast.makeText(Info.this, "Details are not available now.",
						Toast.LENGTH_SHORT).show();
				return;
			}
			for (String key : result.keySet()) {
				// Only loaded values that are not empty overwrite, so an extra such as Phone
				// survives when the service sends it blank.
				if (result.get(key) != null && result.get(key).length() > 0) {
					record.put(key, result.get(key));
				}
			}
			showRecord();
		}
	}

	void addToFavorites() {
		try {
			myDbHelper.createDataBase();
			myDbHelper.openDataBase();
			// The stored address falls back to Area; the flag is "1" for places from a service and
			// "0" for local ones.
			myDbHelper.insertIntoFavTable(value("Name"),
					value("Address").length() > 0 ? value("Address") : value("Area"),
					value("Latitude"), value("Longitude"), id, category(),
					server != null ? "1" : "0", value("City"), value("State"),
					value("ZipCode"), value("Phone"));
			myDbHelper.close();
			// The toast appears only when no exception was thrown; a failure is only logged.
			Toast.makeText(this, "Added to Favorites", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Signs in through Facebook; with publish permission, opens AddReview for this place. */
	void writeReview() {
		mFacebook = new Facebook(FB_APP_ID);
		mFacebook.authorize(this, new String[] { "publish_stream" });
		String uid = mFacebook.getUid();
		FBRequestDelegateImpl user = new FBRequestDelegateImpl();
		FBRequest.requestWithDelegate(user, mFacebook).call("facebook.fql.query",
				fql("SELECT name FROM user WHERE uid=" + uid));
		FBHasPermissionRD permission = new FBHasPermissionRD();
		FBRequest.requestWithDelegate(permission, mFacebook).call("facebook.fql.query",
				fql("SELECT publish_stream FROM permissions WHERE uid=" + uid));
		// The review screen needs both a user name and a publish_stream value of 1; otherwise a
		// toast asks the user to sign in and nothing opens.
		if (user.name == null || permission.publishStream != 1) {
			Toast.makeText(this, "Please sign in to Facebook to write a review.",
					Toast.LENGTH_SHORT).show();
			return;
		}
		Intent i = new Intent(this, AddReview.class);
		i.putExtra("fbid", uid);
		i.putExtra("name", user.name);
		i.putExtra("venuid", id);
		i.putExtra("venuname", value("Name"));
		// The address falls back to Area as elsewhere; id and category tie the review to this
		// place.
		i.putExtra("venuaddress", value("Address").length() > 0 ? value("Address")
				: value("Area"));
		i.putExtra("category", category());
		i.putExtra("City", value("City"));
		startActivity(i);
	}

	/**
	 * Wraps an FQL statement as the single "query" parameter of the call.
	 */
	static HashMap<String, String> fql(String query) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("query", query);
		return params;
	}

	private class ReviewTask extends AsyncTask<Void, Void, ArrayList<HashMap<String, String>>> {
		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(Void... params) {
			Parser_ReadReview parser = new Parser_ReadReview();
			try {
				// The id and category are URI-encoded; a null from fetchReviews counts as a failed
				// read, the same as an exception.
				if (parser.fetchReviews(REVIEWURL + "venue_id=" + Uri.encode(id)
						+ "&venue_category=" + Uri.encode(category())) == null) {
					return null;
				}
				parser.toParse(REVIEW_NAMES);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			return parser.getReviews();
		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, String>> result) {
			// null means the read failed, and the review rows already on screen stay.
			if (result == null) {
				Toast.makeText(Info.this, R.string.newNoFeed, Toast.LENGTH_SHORT).show();
				return;
			}
			reviews.removeAllViews();
			// An empty answer shows a single placeholder row instead.
			if (result.isEmpty()) {
				addRow(reviews, "No reviews yet.", null);
			}
			for (HashMap<String, String> review : result) {
				// Each review becomes one row, such as "Rating 4/5: Great food".
				addRow(reviews, "Rating " + review.get("rating_score") + "/5: "
						+ review.get("review_text"), "review");
			}
		}
	}
}
