/*
 * Shows a home grid of forty tiles plus a search button and a location button, and turns each tap
 * into a launch of another screen. onCreate does all the wiring. It gives each tile a drawable
 * background and a click listener. Each listener either opens a screen directly or first fills the
 * Intent with string extras or a Bundle. The shared MyConstant application object has its mode
 * flags cleared in onCreate and onResume. The stored coordinates in gpsargs are loaded once in
 * onCreate and later read by the listeners that build location-based URLs.
 */
package com.normetec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;

import com.normetec.airports.AirPorts;
import com.normetec.beauty.Beauty;
import com.normetec.deals.DealsList;
import com.normetec.dining.Dining;
import com.normetec.generaldbcalls.PortAndLandListView;
import com.normetec.generalwebviews.WebViewForAUrl;
import com.normetec.map.Map;
import com.normetec.movies.MovieList;
import com.normetec.mystuff.MyStuff;
import com.normetec.news.News;
import com.normetec.settings.GetByAddress;
import com.normetec.sports.Sports;
import com.normetec.tourism.TourismLandingPage;
import com.normetec.transit.TransitLandingPage;

/**
 * Home screen: each tile's listener builds an explicit Intent to one target class, so changing a
 * tile means editing both its background line and its listener block in onCreate.
 */
public class Index extends Activity {

	/**
	 * Application object cast to MyConstant in onCreate; the cast throws ClassCastException unless
	 * the application class declared for the app is a MyConstant. onResume relies on this field
	 * being set first.
	 */
	MyConstant constant;
	/**
	 * Telephony service looked up in onCreate through the base context.
	 */
	TelephonyManager tm;
	/**
	 * Coordinates from the stored preferences. Element 0 is used as the latitude parameter and
	 * element 1 as the longitude parameter in the Events and deals URLs.
	 */
	private String[] gpsargs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below; otherwise those lookups return
		// null and the setBackgroundResource calls throw.
		setContentView(R.layout.index);

		tm = (TelephonyManager) getBaseContext().getSystemService(
				Context.TELEPHONY_SERVICE);

		tm.getDeviceId();
		// Flag cleared each time this screen is created, so a value left from an earlier flow does
		// not carry into navigation started here.
		constant = (MyConstant) getApplicationContext();
		constant.setBackToSearchOrAddPlaces(false);
		
		// Read once per creation. The listeners read this array at tap time, so a location changed
		// through the location button is not seen until the activity is created again.
		gpsargs = getStoredLocation();

		// Only medium density locks the screen to portrait. High density and every other density
		// fall through without changing the orientation request.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		switch (metrics.densityDpi) {

		case DisplayMetrics.DENSITY_HIGH:
			break;

		case DisplayMetrics.DENSITY_MEDIUM:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;

		default:
			break;
		}

		// Backgrounds are assigned in code, one per tile from index_1 to index_40; the tile id,
		// its drawable and its listener below must be kept in step by number.
		findViewById(R.id.index_1).setBackgroundResource(R.drawable.cities);
		findViewById(R.id.index_2).setBackgroundResource(R.drawable.home_mystuff);
		findViewById(R.id.index_3).setBackgroundResource(R.drawable.home_tourism);	
		findViewById(R.id.index_4).setBackgroundResource(R.drawable.home_dining);
		findViewById(R.id.index_5).setBackgroundResource(R.drawable.home_nightlife);
		findViewById(R.id.index_6).setBackgroundResource(R.drawable.home_hotels);
		findViewById(R.id.index_7).setBackgroundResource(R.drawable.home_coffee);
		findViewById(R.id.index_8).setBackgroundResource(R.drawable.home_things_to_do);
		findViewById(R.id.index_9).setBackgroundResource(R.drawable.home_transit);
		findViewById(R.id.index_10).setBackgroundResource(R.drawable.maps);
		findViewById(R.id.index_11).setBackgroundResource(R.drawable.home_beauty);
		findViewById(R.id.index_12).setBackgroundResource(R.drawable.home_events);
		findViewById(R.id.index_13).setBackgroundResource(R.drawable.home_movies);
		findViewById(R.id.index_14).setBackgroundResource(R.drawable.home_wifi);
		findViewById(R.id.index_15).setBackgroundResource(R.drawable.home_airports);
		findViewById(R.id.index_16).setBackgroundResource(R.drawable.home_shopping);
		findViewById(R.id.index_17).setBackgroundResource(R.drawable.home_services);
		findViewById(R.id.index_18).setBackgroundResource(R.drawable.home_grocery);
		findViewById(R.id.index_19).setBackgroundResource(R.drawable.home_weather);
		findViewById(R.id.index_20).setBackgroundResource(R.drawable.home_banks);
		findViewById(R.id.index_21).setBackgroundResource(R.drawable.home_taxis);
		findViewById(R.id.index_22).setBackgroundResource(R.drawable.home_fuelstation);
		findViewById(R.id.index_23).setBackgroundResource(R.drawable.home_quickbites);
		findViewById(R.id.index_24).setBackgroundResource(R.drawable.home_paanshops);
		findViewById(R.id.index_25).setBackgroundResource(R.drawable.home_medicalservices);
		findViewById(R.id.index_26).setBackgroundResource(R.drawable.home_pharmacy);
		findViewById(R.id.index_27).setBackgroundResource(R.drawable.home_religiousplaces);
		findViewById(R.id.index_28).setBackgroundResource(R.drawable.home_kids);
		findViewById(R.id.index_29).setBackgroundResource(R.drawable.home_shipping);
		findViewById(R.id.index_30).setBackgroundResource(R.drawable.home_health);
		findViewById(R.id.index_31).setBackgroundResource(R.drawable.home_art_galleries);
		findViewById(R.id.index_32).setBackgroundResource(R.drawable.home_deals);	
		findViewById(R.id.index_33).setBackgroundResource(R.drawable.home_florists);
		findViewById(R.id.index_34).setBackgroundResource(R.drawable.home_sport);
		findViewById(R.id.index_35).setBackgroundResource(R.drawable.home_safety);
		findViewById(R.id.index_36).setBackgroundResource(R.drawable.home_estate);
		findViewById(R.id.index_37).setBackgroundResource(R.drawable.home_jobs);
		findViewById(R.id.index_38).setBackgroundResource(R.drawable.home_classifieds);
		findViewById(R.id.index_39).setBackgroundResource(R.drawable.home_news);
		findViewById(R.id.index_40).setBackgroundResource(R.drawable.ebay_deals);

		// Tiles that need no parameters start their target with a bare Intent, so the target
		// screen gets no extras from here.
		findViewById(R.id.index_1).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent(Index.this, cities.class);
						startActivity(i);
					}
				});

		findViewById(R.id.index_2).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent(Index.this, MyStuff.class);
						startActivity(i);
					}
				});

		findViewById(R.id.index_3).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent(Index.this,
								TourismLandingPage.class);
						startActivity(i);
					}
				});

		findViewById(R.id.index_4).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent(Index.this, Dining.class);
						startActivity(i);
					}
				});

		findViewById(R.id.index_5).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {

						// List tiles all open PortAndLandListView and differ only in string
						// extras: "server" picks the data set, "listtitle" is the heading, and
						// "flurry_event", "tab_event" and "like" are passed through as plain
						// labels. Some tiles omit "tab_event" or "like", so the receiving screen
						// sees null for a key that is absent.
						Intent i = new Intent(Index.this,
								PortAndLandListView.class);
						i.putExtra("server", "Mumbai_Nightlife");
						i.putExtra("flurry_event", "NIGHTLIFE-NEARBY");
						i.putExtra("tab_event", "NIGHTLIFE-NEARBY");
						i.putExtra("listtitle", "Nightlife");
						startActivity(i);
					}
				});

		findViewById(R.id.index_6).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {

						Intent i = new Intent(Index.this,
								PortAndLandListView.class);
						// The server name is a literal here, while other tiles take theirs from
						// Utils constants; both are sent under the same "server" key.
						i.putExtra("server", "Mumbai_Hotel");
						i.putExtra("flurry_event", "HOTEL");
						i.putExtra("like", "NONE");
						i.putExtra("listtitle", "Hotels");
						i.putExtra("icon", "coffee");
						startActivity(i);
					}
				});

		findViewById(R.id.index_7).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {

						Intent i = new Intent(Index.this,
								PortAndLandListView.class);
						i.putExtra("server", Utils.COFFEE);
						i.putExtra("flurry_event", "COFFEE");
						i.putExtra("like", "NONE");
						i.putExtra("listtitle", "Coffee Shops");
						i.putExtra("icon", "coffee");
						startActivity(i);
					}
				});

		findViewById(R.id.index_8).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						// Landing-page tiles hand Common_landingpage four Utils values under the
						// keys icons, icon_url, title and label, together with a plain "listtitle"
						// heading.
						Intent i = new Intent(Index.this,
								Common_landingpage.class);
						i.putExtra("icons", Utils.THINGS_LANDING_ICONS);
						i.putExtra("icon_url", Utils.THINGS_URL);
						i.putExtra("title", Utils.THINGS_TITLES);
						i.putExtra("label", Utils.THINGS_LABELS);
						i.putExtra("listtitle", "Things To Do");
						startActivity(i);
					}
				});

		findViewById(R.id.index_9).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent(Index.this,
								TransitLandingPage.class);
						// Forwards the "City" extra of the Intent that started this screen, read
						// at tap time. If that Intent had no such extra, getStringExtra returns
						// null and null is what gets forwarded.
						i.putExtra("City", getIntent().getStringExtra("City"));
						startActivity(i);

					}
				});

		findViewById(R.id.index_10).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent(Index.this, Map.class);
						startActivity(i);
					}
				});

		findViewById(R.id.index_11).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent(Index.this, Beauty.class);
						startActivity(i);
					}
				});

		findViewById(R.id.index_12).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						
						// Web tiles open WebViewForAUrl with a Bundle that holds "url" and
						// "heading". putExtras copies the Bundle's entries into the Intent's
						// extras.
						Intent i = new Intent(Index.this, WebViewForAUrl.class);
						Bundle bd = new Bundle();
						// The URL is built by plain concatenation, and the coordinates are
						// inserted without encoding. For example, gpsargs {"19.07", "72.87"} gives
						// "...?lat=19.07&lon=72.87&city=mumbai&date_from=&date_to=&category=&dateTxt=This%20Week".
						// The date and category fields are always sent empty. The array must hold
						// at least two entries, or the tap throws.
						bd.putString("url", "http://portal.example/HTML5/Android_New/Events/index.php?"+"lat="+gpsargs[0]+"&"+"lon="+gpsargs[1]+"&city=mumbai&date_from=&date_to=&category=&dateTxt=This%20Week");
						bd.putString("heading", "Events");
						i.putExtras(bd);
						startActivity(i);
					}
				});

		findViewById(R.id.index_13).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						// Movies, like the other direct tiles, needs nothing from this screen
						// beyond the launch.
						Intent i = new Intent(Index.this, MovieList.class);
						startActivity(i);
					}
				});

		findViewById(R.id.index_14).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent(Index.this,
								PortAndLandListView.class);
						i.putExtra("server", "Mumbai_Wifi");
						i.putExtra("flurry_event", "WIFI");
						i.putExtra("like", "NONE");
						i.putExtra("listtitle", "WiFi");
						startActivity(i);
					}
				});

		findViewById(R.id.index_15).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						 Intent i = new Intent(Index.this,
						 AirPorts.class);
						 startActivity(i);	
					}
				});

		findViewById(R.id.index_16).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {

						Intent i = new Intent(Index.this,
								Common_landingpage.class);
						// Shopping follows the same landing-page pattern as Things To Do. Only the
						// Utils arrays and the heading change.
						i.putExtra("icons", Utils.SHOPPING_ICON);
						i.putExtra("icon_url", Utils.SHOPPING_URL);
						i.putExtra("title", Utils.SHOPPING_TITLES);
						i.putExtra("label", Utils.SHOPPING_LABELS);
						i.putExtra("listtitle", "Shopping");
						startActivity(i);
					}
				});

		findViewById(R.id.index_17).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent(Index.this,
								Common_landingpage.class);
						// The order of putExtra calls differs from the other landing tiles. Extras
						// are keyed, so the order has no effect.
						i.putExtra("icons", Utils.SERVICE_LANDING_ICON);
						i.putExtra("icon_url", Utils.SERVICE_URL);
						i.putExtra("listtitle", "Services");
						i.putExtra("title", Utils.SERVICE_TITLES);
						i.putExtra("label", Utils.SERVICE_LABELS);
						startActivity(i);
					}
				});

		findViewById(R.id.index_18).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent(Index.this,
								PortAndLandListView.class);
						i.putExtra("server", Utils.GROCERY);
						i.putExtra("flurry_event", "GROCERY");
						i.putExtra("like", "NONE");
						i.putExtra("listtitle", "Groceries");
						startActivity(i);
					}
				});

		findViewById(R.id.index_19).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent(Index.this,
								WebViewForAUrl.class);
						Bundle bd = new Bundle();
						// The weather URL is taken as-is from Utils, so unlike Events no
						// coordinates are appended.
						bd.putString("url", Utils.WEATHERURL);
						bd.putString("heading", "Weather");
						i.putExtras(bd);
						startActivity(i);
					}
				});

		findViewById(R.id.index_20).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent(Index.this,
								PortAndLandListView.class);
						// Banks passes both "tab_event" and "flurry_event" with the same value.
						// Tiles that pass only one leave the other key absent.
						i.putExtra("server", Utils.BANK);
						i.putExtra("tab_event", "BANK");
						i.putExtra("flurry_event", "BANK");
						i.putExtra("like", "NONE");
						i.putExtra("listtitle", "Banks & ATMs");
						startActivity(i);
					}
				});
		findViewById(R.id.index_21).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent(Index.this,
								PortAndLandListView.class);
						i.putExtra("server", "Mumbai_Taxi");
						i.putExtra("flurry_event", "TAXI");
						i.putExtra("like", "NONE");
						i.putExtra("listtitle", "Taxis");
						startActivity(i);
					}
				});

		findViewById(R.id.index_22).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent(Index.this,
								PortAndLandListView.class);
						i.putExtra("server", "Mumbai_Petrol_Pumps");
						i.putExtra("flurry_event", "FUEL_STATIONS");
						i.putExtra("like", "NONE");
						i.putExtra("listtitle", "Fuel Stations");
						startActivity(i);
					}
				});

		findViewById(R.id.index_23).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {

						Intent i = new Intent(Index.this,
								PortAndLandListView.class);
						// The "Quick Bites" heading is paired with the Utils.ICE server value and
						// the ICECREAM event labels. The heading is only display text and is
						// independent of the data-set key.
						i.putExtra("server", Utils.ICE);
						i.putExtra("tab_event", "ICECREAM");
						i.putExtra("flurry_event", "ICECREAM");
						i.putExtra("like", "NONE");
						i.putExtra("listtitle", "Quick Bites");
						startActivity(i);
					}
				});

		findViewById(R.id.index_24).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent(Index.this,
								PortAndLandListView.class);
						i.putExtra("server", "Mumbai_Pan_Shops");
						i.putExtra("flurry_event", "PANSHOPS");
						i.putExtra("like", "NONE");
						i.putExtra("listtitle", "Paan Shops");
						startActivity(i);
					}
				});

		findViewById(R.id.index_25).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent(Index.this,
								PortAndLandListView.class);
						i.putExtra("server", "Mumbai_Hospitals");
						i.putExtra("tab_event", "HOSPITAL");
						i.putExtra("flurry_event", "HOSPITAL");
						i.putExtra("like", "NONE");
						i.putExtra("listtitle", "Medical Services");
						startActivity(i);
					}
				});
		findViewById(R.id.index_26).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent(Index.this,
								PortAndLandListView.class);
						i.putExtra("server", "Mumbai_Pharmacy");
						i.putExtra("flurry_event", "PHARMACY");
						i.putExtra("like", "NONE");
						i.putExtra("listtitle", "Pharmacies");
						startActivity(i);
					}
				});

		findViewById(R.id.index_27).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {

						Intent i = new Intent(Index.this,
								PortAndLandListView.class);
						// Only one server value is sent for this tile, so the list opened from it
						// shows the single data set named here.
						i.putExtra("server", "Mumbai_Sacred_Places_Churches");
						i.putExtra("tab_event", "RELIGIOUS_CHURCHES");
						i.putExtra("flurry_event", "SACREED_CHURUCH");
						i.putExtra("like", "NONE");
						i.putExtra("listtitle", "Religious Places");
						startActivity(i);
					}
				});

		findViewById(R.id.index_28).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent(Index.this,
								PortAndLandListView.class);
						i.putExtra("server", "Mumbai_Kids_Stores");
						i.putExtra("flurry_event", "KIDS_STORE");
						i.putExtra("tab_event", "KIDS_STORE");
						i.putExtra("like", "NONE");
						i.putExtra("listtitle", "Kids");
						startActivity(i);
					}
				});

		findViewById(R.id.index_29).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent(Index.this,
								Common_landingpage.class);
						// Shipping repeats the landing-page pattern with its own Utils arrays and
						// a "Shipping" heading.
						i.putExtra("icons", Utils.SHIPPING_ICON);
						i.putExtra("icon_url", Utils.SHIPPING_URL);
						i.putExtra("title", Utils.SHIPPING_TITLES);
						i.putExtra("listtitle", "Shipping");
						i.putExtra("label", Utils.SHIPPING_LABELS);
						startActivity(i);
					}
				});

		findViewById(R.id.index_30).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent(Index.this,
								PortAndLandListView.class);
						i.putExtra("server", Utils.HEALTH_CLUB);
						i.putExtra("tab_event", "HEALTH_CLUB");
						i.putExtra("flurry_event", "HEALTH_CLUB");
						i.putExtra("like", "NONE");
						i.putExtra("listtitle", "Health Clubs");
						startActivity(i);
					}
				});

		findViewById(R.id.index_31).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent(Index.this,
								PortAndLandListView.class);
						i.putExtra("server", Utils.ART);
						i.putExtra("flurry_event", "ART_GALLERIES");
						i.putExtra("like", "NONE");
						i.putExtra("listtitle", "Art Galleries");
						startActivity(i);
					}
				});

		findViewById(R.id.index_32).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						// Deals opens its own list screen directly. That is separate from the
						// location-based deals page on the last tile.
						Intent i = new Intent(Index.this, DealsList.class);
						startActivity(i);
					}
				});

		findViewById(R.id.index_33).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent(Index.this,
								PortAndLandListView.class);
						i.putExtra("server", "Mumbai_Florists");
						i.putExtra("flurry_event", "FLORIST");
						i.putExtra("like", "NONE");
						i.putExtra("listtitle", "Florists");
						startActivity(i);
					}
				});

		findViewById(R.id.index_34).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent(Index.this, Sports.class);
						startActivity(i);
					}
				});

		findViewById(R.id.index_35).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent(Index.this,
								PortAndLandListView.class);
						// The "Safety" heading is paired with the blood-bank data set and the
						// BLOODBANK labels passed in the extras.
						i.putExtra("server", "Mumbai_Blood_Banks");
						i.putExtra("tab_event", "BLOODBANK");
						i.putExtra("flurry_event", "BLOODBANK");
						i.putExtra("like", "NONE");
						i.putExtra("listtitle", "Safety");
						startActivity(i);
					}
				});

		findViewById(R.id.index_36).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent(Index.this,
								PortAndLandListView.class);
						i.putExtra("server", "Mumbai_Services_Real_Estate");
						i.putExtra("flurry_event", "SERVICE_REALESTATE");
						i.putExtra("like", "NONE");
						i.putExtra("listtitle", "Real Estate");
						startActivity(i);
					}
				});

		findViewById(R.id.index_37).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent(Index.this,
								WebViewForAUrl.class);
						Bundle bd = new Bundle();
						// Fixed external address with no location parameters; only the heading
						// distinguishes this tile from the classifieds tile below.
						bd.putString("url", "http://m.naukri.com/");
						bd.putString("heading", "Jobs");
						i.putExtras(bd);
						startActivity(i);
					}
				});

		findViewById(R.id.index_38).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent(Index.this,
								WebViewForAUrl.class);
						Bundle bd = new Bundle();
						bd.putString("url", "http://mumbai.quikr.com");
						bd.putString("heading", "Classifieds");
						i.putExtras(bd);
						startActivity(i);
					}
				});

		findViewById(R.id.index_39).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent(Index.this, News.class);
						startActivity(i);
					}
				});

		findViewById(R.id.index_40).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent(Index.this, WebViewForAUrl.class);
						Bundle bd = new Bundle();
						// The deals page uses the parameter names latitude and longitude, while
						// the Events tile uses lat and lon. For example, {"19.07", "72.87"} gives
						// "...index.php?latitude=19.07&longitude=72.87". It has the same
						// precondition of two entries in gpsargs.
						bd.putString("url", "http://staging.example/HTML5/Android/eBayNew/index.php?"+"latitude="+gpsargs[0]+"&"+"longitude="+gpsargs[1]);
						bd.putString("heading", "eBay Deals");
						i.putExtras(bd);
						startActivity(i);
					}
				});
		
		// The search button opens SearchByName with "next" set to the string "1"; the extra's
		// value is a string, not an int.
		findViewById(R.id.sc_button).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Index.this, SearchByName.class);
				i.putExtra("next", "1");
				startActivity(i);				
			}
		});
		
		// The location button opens GetByAddress with no extras. Any location chosen there reaches
		// this screen only through a later onCreate, since gpsargs is not reloaded on resume.
		findViewById(R.id.loc_button).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Index.this, GetByAddress.class);
				startActivity(i);
				
			}
		});

	}

	/**
	 * Only delegates to the superclass; no state is refreshed when the screen becomes visible
	 * again.
	 */
	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * System.gc is only a request to the VM to collect, and it runs after the superclass has
	 * finished destroying the activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}

	/**
	 * Back finishes this activity and returns true, so the event counts as handled here. Any other
	 * key returns false, telling the framework this screen did not handle it, and the superclass
	 * is not called.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean pressed = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();

			break;

		default:
			pressed = false;
		}
		return pressed;
	}

	/**
	 * Reads the private preferences file "twitprefs" and returns whatever Utils.gPSArrayInCity
	 * produces from it. The listeners index that result at positions 0 and 1.
	 */
	private String[] getStoredLocation() {
		SharedPreferences sharedPrefs = getSharedPreferences("twitprefs",
				MODE_PRIVATE);
		return Utils.gPSArrayInCity(sharedPrefs);
	}
	

	/**
	 * Runs after onCreate and on every return to this screen. It clears favourites mode and trip
	 * mode each time, so flags set by screens opened from here are false again once the user comes
	 * back.
	 */
	@Override
	public void onResume() {
		super.onResume();
		constant.setFavoritesMode(false);
		constant.setTripMode(false);
	}

	/**
	 * Makes the same call as getStoredLocation, on the same preferences file with the same Utils
	 * helper.
	 */
	private String[] getGPSForSFOnly() {
		SharedPreferences sharedPrefs = getSharedPreferences("twitprefs",
				MODE_PRIVATE);
		return Utils.gPSArrayInCity(sharedPrefs);
	}

}
