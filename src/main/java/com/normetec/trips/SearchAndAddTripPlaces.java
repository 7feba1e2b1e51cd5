/*
 * Shows a trip place picker with two modes, a list of 36 place categories and a keyword search
 * box, switched by paired on/off tab views that swap which holder is visible. Both paths set trip
 * mode on the shared application object (MyConstant) before starting the next screen, so that
 * state travels with the application, not in the intent. A keyword search opens JsonSearch with
 * the trimmed keyword and the SubTripName received at launch. A category tap also sets a
 * back-navigation flag and picks its target by list position, so the row order built by
 * getArrayList must stay aligned with the switch cases in the item click handler.
 */
package com.normetec.trips;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.normetec.Common_landingpage;
import com.normetec.Index;
import com.normetec.MyConstant;
import com.normetec.R;
import com.normetec.Utils;
import com.normetec.commonsearch.JsonSearch;
import com.normetec.dining.Dining;
import com.normetec.generaldbcalls.PortAndLandListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * As a ListActivity with its own layout, search_and_add_trips must supply a ListView with the
 * platform list id, since that is the view getListView() returns below.
 */
public class SearchAndAddTripPlaces extends ListActivity {
	private static final String TAG = null;
	/**
	 * Kept as a field so the anonymous listeners created in onCreate can still read it later, when
	 * they fire.
	 */
	String SubTripName;
	
	/**
	 * One map per row, holding a "like" label and a "splitnumber" code; this empty list is
	 * replaced in onCreate before the adapter is built.
	 */
	ArrayList<HashMap<String, String>> categories = new ArrayList<HashMap<String, String>>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before any findViewById call below, or those lookups find
		// no views.
		setContentView(R.layout.search_and_add_trips);
		
		// Must run before the adapter is built; a row's index in this list is the position the
		// click switch receives.
		categories = getArrayList();
		DisplayMetrics displaymetrics = new DisplayMetrics();
		// Fills displaymetrics with the current display's values so densityDpi can be tested
		// below.
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

		// This is null when the launching intent carries no "SubTripName" extra. The value is only
		// forwarded, by both search paths, to the search screen.
		SubTripName=getIntent().getStringExtra("SubTripName");
		Log.i(TAG, "SubTribName"+SubTripName);
		// Only medium-density screens are locked to portrait; on every other density the
		// orientation request is left unchanged.
		if (displaymetrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		findViewById(R.id.home).setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				Intent i = new Intent(SearchAndAddTripPlaces.this, Index.class);
				// With FLAG_ACTIVITY_CLEAR_TOP, if an Index instance is already in this task, the
				// activities above it, this one included, are finished and that instance comes to
				// the front instead of a new one stacking on top.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);

			}
		});

		// Each tab has an "on" and an "off" view: the tapped tab's "on" view is hidden and its
		// "off" view shown, the other tab flips the opposite way, and only the list holder stays
		// visible. The search tab's listener is the mirror image, so a change here needs the
		// matching change there.
		findViewById(R.id.bybrowse_on).setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {

				findViewById(R.id.bybrowse_on).setVisibility(View.GONE);
				findViewById(R.id.bybrowse_off).setVisibility(View.VISIBLE);

				findViewById(R.id.bysearch_on).setVisibility(View.VISIBLE);
				findViewById(R.id.bysearch_off).setVisibility(View.GONE);

				findViewById(R.id.listholder).setVisibility(View.VISIBLE);
				findViewById(R.id.searchholder).setVisibility(View.GONE);

			}
		});

		// Mirror of the browse tab: shows the search holder and hides the list holder.
		findViewById(R.id.bysearch_on).setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {

				findViewById(R.id.bysearch_on).setVisibility(View.GONE);
				findViewById(R.id.bysearch_off).setVisibility(View.VISIBLE);

				findViewById(R.id.bybrowse_on).setVisibility(View.VISIBLE);
				findViewById(R.id.bybrowse_off).setVisibility(View.GONE);

				findViewById(R.id.listholder).setVisibility(View.GONE);
				findViewById(R.id.searchholder).setVisibility(View.VISIBLE);

			}
		});

		((EditText) findViewById(R.id.keyword)).setOnEditorActionListener(new OnEditorActionListener() {
				public boolean onEditorAction(TextView exampleView, int actionId, KeyEvent event) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					// The keyboard is hidden for every editor action, before the action id is
					// checked, so pressing another action key still closes it even though no
					// search runs.
					imm.hideSoftInputFromWindow(findViewById(R.id.keyword).getWindowToken(), 0);
					// Only the search action starts a search; any other action id does nothing
					// past hiding the keyboard.
					if (actionId == EditorInfo.IME_ACTION_SEARCH) {
						// getTrimmedLength skips leading and trailing whitespace, so a field of
						// only spaces counts as empty: the toast shows and nothing is launched.
						if (TextUtils.getTrimmedLength(((EditText) findViewById(R.id.keyword)).getText()) == 0) {
							Toast.makeText(getApplicationContext(),
									R.string.toast_msg_no_empty_field,
									Toast.LENGTH_SHORT).show();
						}

						else if (((EditText) findViewById(R.id.keyword)).getText().length() == 0) {
							Toast.makeText(SearchAndAddTripPlaces.this, R.string.newAllMenuSearch,
									Toast.LENGTH_LONG).show();

						}

						else {
							// The keyword is trimmed before it is sent as the "keyword" extra.
							String searchby = ((EditText) findViewById(R.id.keyword)).getText().toString().trim();
							// Trip mode is set on the application object just before the launch,
							// so it is already true when JsonSearch starts.
							Intent i = new Intent(SearchAndAddTripPlaces.this,JsonSearch.class);
							((MyConstant) getApplicationContext()).setTripMode(true);
							i.putExtra("keyword", searchby);
							// SubTripName may be null here; the extra is then stored with a null
							// value under the key.
							i.putExtra("SubTripName", SubTripName);
							startActivity(i);
						}

					}

					// Returning false reports the action as not consumed, so the framework's
					// default handling for it still runs after this listener.
					return false;
				}
			});

		// The search button gives the same result as the keyboard search key; the two branches
		// build identical intents, so extras changed in one should also be changed in the other.
		findViewById(R.id.search).setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// The button's window token is used; both views sit in the same activity window,
				// so this closes the keyboard opened for the keyword field.
				imm.hideSoftInputFromWindow(findViewById(R.id.search).getWindowToken(), 0);

				// A field that holds only whitespace counts as empty, as on the keyboard path.
				if (TextUtils.getTrimmedLength(((EditText) findViewById(R.id.keyword)).getText()) == 0) {
					// The same empty case shows a different message string than the keyboard path
					// does.
					Toast.makeText(SearchAndAddTripPlaces.this, R.string.newAllMenuSearch, Toast.LENGTH_LONG).show();
				}

				else {
					// For example, "  cafe  " is sent as "cafe" in the "keyword" extra.
					String searchby = ((EditText) findViewById(R.id.keyword)).getText().toString().trim();
					Intent i = new Intent(SearchAndAddTripPlaces.this,JsonSearch.class);
					((MyConstant) getApplicationContext()).setTripMode(true);
					i.putExtra("keyword", searchby);
					i.putExtra("SubTripName", SubTripName);
					startActivity(i);

				}

			}
		});
		// Only the "like" key of each row map is bound, to the R.id.tone view of
		// smaller_height_row; with 36 maps the list shows 36 rows in getArrayList order.
		SimpleAdapter adapter = new SimpleAdapter(this,categories, R.layout.smaller_height_row, new String[] { "like" },new int[] { R.id.tone });

		getListView().setAdapter(adapter);

		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
			{
				
				// Reads the stored location through Utils before every category launch, whichever
				// row is tapped.
				getStoredLocation();
				((MyConstant) getApplicationContext()).setTripMode(true);
				((MyConstant) getApplicationContext()).setBackToSearchOrAddPlaces(true);
				// The position is the row's index in categories: tapping the ninth row,
				// "Shipping", gives 8 and opens Common_landingpage. Adding, removing or reordering
				// a row in getArrayList shifts every later position, so the cases must be
				// renumbered to match, and a position with no case sets both flags above but
				// launches nothing.
				switch (position) {

				case 0:
					
					// Dining is started with no extras; only the application flags set above go
					// with it.
					startActivity(new Intent(SearchAndAddTripPlaces.this,
							Dining.class));

					break;

				case 1:
				{

					
					
					Intent i = new Intent(SearchAndAddTripPlaces.this,
							PortAndLandListView.class);
					// Nightlife sends "tab_event" but no "like" extra, unlike most later cases.
					i.putExtra("server", "Mumbai_Nightlife");
					i.putExtra("flurry_event", "NIGHTLIFE-NEARBY");
					i.putExtra("tab_event", "NIGHTLIFE-NEARBY");
					i.putExtra("listtitle", "Nightlife");
					startActivity(i);

				}

					break;

				case 2:

				{
					// Every PortAndLandListView case sends a "server" string, either a literal or
					// a Utils constant, plus "flurry_event" and "listtitle"; which further keys
					// ("like", "tab_event", "icon") are sent varies by case.
					Intent i = new Intent(SearchAndAddTripPlaces.this,
							PortAndLandListView.class);

					i.putExtra("server", "Mumbai_Hotel");
					i.putExtra("flurry_event", "HOTEL");
					i.putExtra("like", "NONE");
					i.putExtra("listtitle", "Hotels");
					// Hotels send the same "icon" value, "coffee", as the Coffee row.
					i.putExtra("icon", "coffee");

					startActivity(i);

					break;
				}

				case 3:
				{
					Intent i = new Intent(SearchAndAddTripPlaces.this,
							PortAndLandListView.class);
					i.putExtra("server", "Mumbai_Wifi");
					i.putExtra("flurry_event", "WIFI");
					i.putExtra("like", "NONE");
					i.putExtra("listtitle", "WiFi");
					startActivity(i);
					break;
				}
				case 4:
				{
					Intent i = new Intent(SearchAndAddTripPlaces.this,
							PortAndLandListView.class);
					// Here the server value comes from the Utils.COFFEE constant rather than a
					// literal.
					i.putExtra("server", Utils.COFFEE);
					i.putExtra("flurry_event", "COFFEE");
					i.putExtra("like", "NONE");
					i.putExtra("listtitle", "Coffee");
					i.putExtra("icon", "coffee");
					startActivity(i);
					break;
				}

				case 5:
				{
					Intent i = new Intent(SearchAndAddTripPlaces.this,
							PortAndLandListView.class);
					i.putExtra("server", Utils.ART);
					i.putExtra("flurry_event", "ART_GALLERIES");
					i.putExtra("like", "NONE");
					i.putExtra("listtitle", "Art Galleries");
					startActivity(i);
					break;
				}
				case 6:
				{
					Intent i = new Intent(SearchAndAddTripPlaces.this,
							PortAndLandListView.class);

					i.putExtra("server", "Mumbai_Kids_Stores");
					i.putExtra("flurry_event", "KIDS_STORE");
					i.putExtra("tab_event", "KIDS_STORE");
					i.putExtra("like", "NONE");
					i.putExtra("listtitle", "Kids");
					// The row label is "kids" in lowercase, while the title sent is "Kids"; each
					// listtitle is written per case and is not read from the row map.
					startActivity(i);
					break;
				}
				case 7:
				{
					Intent i = new Intent(SearchAndAddTripPlaces.this,
							PortAndLandListView.class);

					i.putExtra("server", Utils.BANK);
					i.putExtra("tab_event", "BANK");
					i.putExtra("flurry_event", "BANK");
					i.putExtra("like", "NONE");
					i.putExtra("listtitle", "Banks");

					startActivity(i);
					break;
				}
				case 8:
				{
					// Shipping and Shopping go to Common_landingpage instead, passing Utils values
					// for icons, icon URLs, titles and labels under separate keys.
					Intent i = new Intent(SearchAndAddTripPlaces.this, Common_landingpage.class);
					i.putExtra("icons", Utils.SHIPPING_ICON);
					i.putExtra("icon_url", Utils.SHIPPING_URL);
					i.putExtra("title", Utils.SHIPPING_TITLES);
					i.putExtra("listtitle", "Shipping");
					i.putExtra("label", Utils.SHIPPING_LABELS);
					startActivity(i);
					break;
				}
				case 9:
				{
					Intent i = new Intent(SearchAndAddTripPlaces.this, Common_landingpage.class);
					i.putExtra("icons", Utils.SHOPPING_ICON);
					i.putExtra("icon_url", Utils.SHOPPING_URL);
					i.putExtra("title", Utils.SHOPPING_TITLES);
					i.putExtra("label", Utils.SHOPPING_LABELS);
					i.putExtra("listtitle", "Shopping");

					startActivity(i);
					break;
				}
				case 10:
				{
					Intent i = new Intent(SearchAndAddTripPlaces.this,
							PortAndLandListView.class);
					i.putExtra("server",
							"Mumbai_Sacred_Places_Churches");
					i.putExtra("tab_event", "RELIGIOUS_CHURCHES");
					i.putExtra("flurry_event", "SACREED_CHURUCH");
					i.putExtra("like", "NONE");
					i.putExtra("listtitle", "Religious Places");
					startActivity(i);
					break;
				}

				case 11:
				{

					Intent i = new Intent(SearchAndAddTripPlaces.this,
							PortAndLandListView.class);
					i.putExtra("server", Utils.ICE);
					i.putExtra("tab_event", "ICECREAM");
					i.putExtra("flurry_event", "ICECREAM");
					i.putExtra("like", "NONE");
					i.putExtra("listtitle", "Ice Creams");
					startActivity(i);
					break;

				}
				case 12:
				{
					Intent i = new Intent(SearchAndAddTripPlaces.this,
							PortAndLandListView.class);
					i.putExtra("server",
							"W_Mumbai_Outdoor_Activities");
					i.putExtra("flurry_event", "OUTDOOR");
					i.putExtra("like", "NONE");
					i.putExtra("listtitle", "Outdoor Activities");
					startActivity(i);
					break;

				}
				case 13:
				{

					Intent i = new Intent(SearchAndAddTripPlaces.this,
							PortAndLandListView.class);
					i.putExtra("server", "Mumbai_Pets");
					i.putExtra("flurry_event", "PETS");
					i.putExtra("like", "NONE");
					// The title sent differs from the row label "Pet Shop" that the list shows at
					// this position.
					i.putExtra("listtitle",
							"Pet Shops & Aquariums");
					startActivity(i);
					break;

				}
				case 14:
				{

					Intent i = new Intent(SearchAndAddTripPlaces.this,
							PortAndLandListView.class);
					i.putExtra("server", Utils.GROCERY);
					i.putExtra("flurry_event", "GROCERY");
					i.putExtra("like", "NONE");
					i.putExtra("listtitle", "Groceries");
					startActivity(i);

					break;

				}
				case 15:
				{

					Intent i = new Intent(SearchAndAddTripPlaces.this,
							PortAndLandListView.class);
					i.putExtra("server", Utils.HEALTH_CLUB);
					i.putExtra("tab_event", "HEALTH_CLUB");
					i.putExtra("flurry_event", "HEALTH_CLUB");
					i.putExtra("like", "NONE");
					i.putExtra("listtitle", "Health Clubs");

					startActivity(i);

					break;

				}
				case 16:
				{

					Intent i = new Intent(SearchAndAddTripPlaces.this,
							PortAndLandListView.class);
					i.putExtra("server", "Mumbai_Petrol_Pumps");
					i.putExtra("flurry_event", "FUEL_STATIONS");
					i.putExtra("like", "NONE");
					i.putExtra("listtitle", "Fuel Stations");
					startActivity(i);

					break;

				}
				case 17:

				{

					Intent i = new Intent(SearchAndAddTripPlaces.this,
							PortAndLandListView.class);
					i.putExtra("server", "Mumbai_Florists");
					i.putExtra("flurry_event", "FLORIST");
					i.putExtra("like", "NONE");
					i.putExtra("listtitle", "Florists");

					startActivity(i);

					break;

				}

				case 18:

				{

					Intent i = new Intent(SearchAndAddTripPlaces.this,
							PortAndLandListView.class);
					i.putExtra("server", "Mumbai_Shopping_DVD_Stores");
					i.putExtra("flurry_event", "SHOP_DVD_STORES");
					i.putExtra("like", "NONE");
					i.putExtra("listtitle", "DVD Stores");

					startActivity(i);

					break;

				}
				case 19:
				{

					Intent i = new Intent(SearchAndAddTripPlaces.this,
							PortAndLandListView.class);
					i.putExtra("server",
							"Mumbai_Recreation_Cricket_Coaching");
					i.putExtra("flurry_event", "CRICKET");
					i.putExtra("like", "NONE");
					// Row label "Cricket" at index 19 opens with the title "Cricket Academies".
					i.putExtra("listtitle", "Cricket Academies");

					startActivity(i);
					break;

				}

				case 20:
				{

					Intent i = new Intent(SearchAndAddTripPlaces.this,
							PortAndLandListView.class);
					i.putExtra("server",
							"Mumbai_Recreation_Golf_Courses");
					i.putExtra("flurry_event", "GOLF");
					i.putExtra("like", "NONE");
					i.putExtra("listtitle", "Golf Courses");

					startActivity(i);

					break;

				}
				case 21:
				{
					Intent i = new Intent(SearchAndAddTripPlaces.this,
							PortAndLandListView.class);
					i.putExtra("server", "Mumbai_Tennis");
					i.putExtra("flurry_event", "TENNIS");
					i.putExtra("like", "NONE");
					i.putExtra("listtitle", "Tennis Clubs");
					startActivity(i);

					break;

				}
				case 22:
				{
					Intent i = new Intent(SearchAndAddTripPlaces.this,
							PortAndLandListView.class);
					i.putExtra("server", Utils.KARATE);
					i.putExtra("flurry_event", "KARATE");
					i.putExtra("like", "NONE");
					i.putExtra("listtitle", "Karate Classes");
					startActivity(i);

					break;

				}

				case 23:
				{

					Intent i = new Intent(SearchAndAddTripPlaces.this,
							PortAndLandListView.class);
					i.putExtra("server", Utils.BADMINTON);
					i.putExtra("flurry_event", "BADMINTON");
					i.putExtra("like", "NONE");
					i.putExtra("listtitle", "Badminton");

					startActivity(i);

					break;

				}
				case 24:
				{

					Intent i = new Intent(SearchAndAddTripPlaces.this,
							PortAndLandListView.class);
					i.putExtra("server", "Mumbai_Sports_Clubs");
					i.putExtra("flurry_event", "SPOTS_CLUBS");
					i.putExtra("like", "NONE");
					i.putExtra("listtitle", "Sports Clubs");

					startActivity(i);

					break;

				}
				case 25:

				{

					Intent i = new Intent(SearchAndAddTripPlaces.this,
							PortAndLandListView.class);
					i.putExtra("server",
							"Mumbai_Recreation_Kick_Boxing");
					i.putExtra("flurry_event", "REC_KICKBOXING");
					i.putExtra("like", "NONE");
					i.putExtra("listtitle", "Kick Boxing");

					startActivity(i);

					break;

				}
				case 26:

				{

					Intent i = new Intent(SearchAndAddTripPlaces.this,
							PortAndLandListView.class);
					i.putExtra("server", "Mumbai_Museums");
					i.putExtra("flurry_event", "MUSUEM");
					i.putExtra("like", "NONE");
					// Row label "Museum" opens with the plural title "Museums".
					i.putExtra("listtitle", "Museums");

					startActivity(i);

					break;

				}

				case 27:

				{
					Intent i = new Intent(SearchAndAddTripPlaces.this,
							PortAndLandListView.class);
					i.putExtra("server", "Mumbai_Parks");
					i.putExtra("flurry_event", "PARKS");
					i.putExtra("like", "NONE");
					i.putExtra("listtitle", "Parks");
					startActivity(i);

					break;

				}

				case 28:

				{
					Intent i = new Intent(SearchAndAddTripPlaces.this,
							PortAndLandListView.class);
					i.putExtra("server", "Mumbai_Recreation_Bowling");
					i.putExtra("flurry_event", "BOWLING");
					i.putExtra("like", "NONE");
					i.putExtra("listtitle", "Bowling");
					startActivity(i);

					break;

				}

				case 29:

				{
					Intent i = new Intent(SearchAndAddTripPlaces.this,PortAndLandListView.class);
					// Attractions takes its server value from Utils.ATTRACTION, like the other
					// cases that use Utils constants.
					i.putExtra("server", Utils.ATTRACTION);
					i.putExtra("flurry_event", "ATTRACTION");
					i.putExtra("like", "NONE");
					i.putExtra("listtitle", "Attractions");
					startActivity(i);

					break;

				}
				case 30:

				{
					Intent i = new Intent(SearchAndAddTripPlaces.this,PortAndLandListView.class);
					i.putExtra("server", Utils.AMUSEMENT_PARKS);
					i.putExtra("flurry_event", "AMUSEMENT_PARKS");
					i.putExtra("like", "NONE");
					i.putExtra("listtitle", "Amusement Parks");
					startActivity(i);

					break;

				}

				case 31:

				{
					Intent i = new Intent(SearchAndAddTripPlaces.this,PortAndLandListView.class);
					i.putExtra("server", "Mumbai_Recreation_Swimming_Pools");
					i.putExtra("flurry_event", "SWIMMING_POOLS");
					i.putExtra("like", "NONE");
					i.putExtra("listtitle", "Swimming Pools");
					startActivity(i);

					break;

				}

				case 32:

				{
					Intent i = new Intent(SearchAndAddTripPlaces.this,PortAndLandListView.class);
					i.putExtra("server", "Mumbai_Libraries");
					i.putExtra("flurry_event", "LIBRARY");
					i.putExtra("like", "NONE");
					i.putExtra("listtitle", "Libraries");
					startActivity(i);

					break;

				}
				case 33:

				{


					Intent i = new Intent(SearchAndAddTripPlaces.this,PortAndLandListView.class);
					i.putExtra("server", "W_Mumbai_Entertainment_Venues");
					i.putExtra("flurry_event", "ENT_VENUES");
					i.putExtra("like", "NONE");
					i.putExtra("listtitle", "Entertainment Venues");
					startActivity(i);

					break;

				}

				case 34:

				{


					Intent i = new Intent(SearchAndAddTripPlaces.this,PortAndLandListView.class);
					i.putExtra("server", Utils.BEACHES);
					i.putExtra("flurry_event", "BEACHES");
					i.putExtra("like", "NONE");
					i.putExtra("listtitle", "Beaches");
					startActivity(i);

					break;

				}

				case 35:

				{


					Intent i = new Intent(SearchAndAddTripPlaces.this,PortAndLandListView.class);
					// Case 35 matches the last row, "Dance Classes", the 36th map built by
					// getArrayList.
					i.putExtra("server", "Mumbai_Recreation_Dance_Classes");
					i.putExtra("flurry_event", "REC_DANCE");
					i.putExtra("like", "NONE");
					i.putExtra("listtitle", "Dance Classes");
					startActivity(i);

					break;

				}

				}

			}
		});

	}

	/**
	 * Reads the "twitprefs" preferences file and hands it to Utils.gPSArrayInCity. The
	 * returned array is passed back unchanged.
	 */
	private String[] getStoredLocation() {
		// MODE_PRIVATE limits the preferences file to this application.
		SharedPreferences prefs = getSharedPreferences("twitprefs",MODE_PRIVATE);
		return Utils.gPSArrayInCity(prefs);
	}

	/**
	 * Builds a new list on each call, with the 36 category rows in display order; index i here
	 * becomes click position i, so this order and the switch cases form one contract.
	 */
	public ArrayList<HashMap<String, String>> getArrayList() {

		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		// The variable is reassigned to a fresh map for each row; reusing one map would make every
		// list entry refer to the same map holding the last values.
		HashMap<String, String> like = new HashMap<String, String>();
		like.put("like", "Dining");
		// Two-letter codes stored beside each label; the adapter binds only "like", so they do not
		// appear on screen.
		like.put("splitnumber", "di");
		rows.add(like);

		like = new HashMap<String, String>();
		like.put("like", "Nightlife");
		like.put("splitnumber", "ni");
		rows.add(like);

		like = new HashMap<String, String>();
		like.put("like", "Hotels");
		like.put("splitnumber", "th");
		rows.add(like);

		like = new HashMap<String, String>();
		like.put("like", "WiFi");
		like.put("splitnumber", "co");
		rows.add(like);

		like = new HashMap<String, String>();
		like.put("like", "Coffee");
		like.put("splitnumber", "wi");
		rows.add(like);

		like = new HashMap<String, String>();
		like.put("like", "Art Galleries");
		like.put("splitnumber", "re");
		rows.add(like);

		like = new HashMap<String, String>();
		like.put("like", "kids");
		like.put("splitnumber", "ki");
		rows.add(like);

		like = new HashMap<String, String>();
		like.put("like", "Banks");
		like.put("splitnumber", "ba");
		rows.add(like);

		like = new HashMap<String, String>();
		// Index 8, one of the two rows handled by Common_landingpage rather than
		// PortAndLandListView.
		like.put("like", "Shipping");
		like.put("splitnumber", "sh");
		rows.add(like);

		like = new HashMap<String, String>();
		// Index 9, the second Common_landingpage row.
		like.put("like", "Shopping");
		like.put("splitnumber", "sg");
		rows.add(like);

		like = new HashMap<String, String>();
		like.put("like", "Religious Places");
		like.put("splitnumber", "re");
		rows.add(like);

		like = new HashMap<String, String>();
		like.put("like", "Ice Creams");
		like.put("splitnumber", "qb");
		rows.add(like);

		like = new HashMap<String, String>();
		like.put("like", "Outdoor Activities");
		like.put("splitnumber", "oa");
		rows.add(like);

		like = new HashMap<String, String>();
		// Index 13; the screen it opens is titled "Pet Shops & Aquariums".
		like.put("like", "Pet Shop");
		like.put("splitnumber", "ps");
		rows.add(like);

		like = new HashMap<String, String>();
		like.put("like", "Groceries");
		like.put("splitnumber", "gr");
		rows.add(like);

		like = new HashMap<String, String>();
		like.put("like", "Health Clubs");
		like.put("splitnumber", "hc");
		rows.add(like);

		like = new HashMap<String, String>();
		like.put("like", "Fuel Stations");
		like.put("splitnumber", "sp");
		rows.add(like);

		like = new HashMap<String, String>();
		like.put("like", "Florists");
		like.put("splitnumber", "fl");
		rows.add(like);


		like = new HashMap<String, String>();
		like.put("like", "DVD Stores");
		like.put("splitnumber", "dv");
		rows.add(like);

		like = new HashMap<String, String>();
		like.put("like", "Cricket");
		like.put("splitnumber", "cr");
		rows.add(like);

		like = new HashMap<String, String>();
		like.put("like", "Golf");
		like.put("splitnumber", "gf");
		rows.add(like);

		like = new HashMap<String, String>();
		like.put("like", "Tennis");
		like.put("splitnumber", "ts");
		rows.add(like);

		like = new HashMap<String, String>();
		like.put("like", "Karate");
		like.put("splitnumber", "ke");
		rows.add(like);

		like = new HashMap<String, String>();
		like.put("like", "Badminton");
		like.put("splitnumber", "bn");
		rows.add(like);

		like = new HashMap<String, String>();
		// Index 24, opened with the title "Sports Clubs".
		like.put("like", "Sports Club");
		like.put("splitnumber", "bn");
		rows.add(like);

		like = new HashMap<String, String>();
		like.put("like", "Kick Boxing");
		like.put("splitnumber", "kb");
		rows.add(like);

		like = new HashMap<String, String>();
		like.put("like", "Museum");
		like.put("splitnumber", "ms");
		rows.add(like);

		like = new HashMap<String, String>();
		like.put("like", "Parks");
		like.put("splitnumber", "pk");
		rows.add(like);

		like = new HashMap<String, String>();
		like.put("like", "Bowling");
		like.put("splitnumber", "bl");
		rows.add(like);

		like = new HashMap<String, String>();
		like.put("like", "Attractions");
		like.put("splitnumber", "at");
		rows.add(like);

		like = new HashMap<String, String>();
		like.put("like", "Amusement Parks");
		like.put("splitnumber", "as");
		rows.add(like);

		like = new HashMap<String, String>();
		like.put("like", "Swimming Pools");
		like.put("splitnumber", "sl");
		rows.add(like);

		like = new HashMap<String, String>();
		like.put("like", "Libraries");
		like.put("splitnumber", "lb");
		rows.add(like);

		like = new HashMap<String, String>();
		like.put("like", "Entertainment Venues");
		like.put("splitnumber", "ev");
		rows.add(like);
		
		like = new HashMap<String, String>();
		like.put("like", "Beaches");
		like.put("splitnumber", "bh");
		rows.add(like);
		
		like = new HashMap<String, String>();
		// Last row, index 35; a row appended after it would have no matching case in the click
		// switch.
		like.put("like", "Dance Classes");
		like.put("splitnumber", "dc");
		rows.add(like);
		return rows;

	}



}
