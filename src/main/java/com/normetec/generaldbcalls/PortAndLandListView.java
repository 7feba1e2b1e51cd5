/*
 * Shows a paged list of places on an Android list screen. The rows come from a remote JSON service
 * when the launching intent carries a "server" extra, and from the local database through
 * CommonDBCalls when it does not. onCreate picks one of three layouts, may wire a row of category
 * tabs, and then calls loadListView. That method starts a background thread, and the thread's
 * result reaches the UI through mHandler and the showUpdate runnable. After the first load,
 * TabLoadTask reloads page 1 for a newly chosen tab and PageLoadTask fetches the next or previous
 * page; both replace the shared orderByDistaceList and update the start, end, page and
 * totalrecords counters that decide which paging buttons show. Tapping a row opens a detail
 * screen, and in trip mode a row button adds the place to the current trip.
 */
package com.normetec.generaldbcalls;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.normetec.Index;
import com.normetec.MyConstant;
import com.normetec.R;
import com.normetec.Utils;
import com.normetec.dbcallsfromnativelibs.CommonDBCalls;
import com.normetec.generalParser.JsonParserForBeaches;
import com.normetec.generalParser.JsonParserForServiceCalls;
import com.normetec.newdetail.Info;
import com.normetec.newdetail.Info_cusine1;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/*
 * Description : 1. Responsible for displaying the listview for the various data
 * getting from the database / server.
 */

public class PortAndLandListView extends ListActivity {
	/**
	 * Local database helper. Each use opens it with createDataBase and openDataBase and closes it
	 * when done, and onDestroy closes it once more.
	 */
	private CommonDBCalls myDbHelper;
	private LayoutInflater mInflater;
	/**
	 * moreButton requests the next page and previousmoreButton the one before. Their visibility,
	 * together with the b_load bar, is recomputed after every load.
	 */
	private ImageButton moreButton, previousmoreButton;
	/**
	 * page holds the number of the next page to request, not the page on screen. start and end are
	 * the list sizes before and after a load, so start == end means nothing came back.
	 * totalrecords starts at the server's totalRecords count, drops by one page for each "more"
	 * click and rises by one page for each "previous" click. It therefore equals GENERAL_LIMIT
	 * exactly when the page on screen is the last full one.
	 */
	private int page, start, end, totalrecords;
	/**
	 * Row position that PageLoadTask passes to setSelection after a page load.
	 */
	int index;
	private MyAdapter adapter;
	/**
	 * Sub-category sent by TabLoadTask and by the default branch of PageLoadTask. Tab clicks set
	 * it only for the nightlife tabs, and both tasks turn a null value into an empty string before
	 * building a URL.
	 */
	public String subCat;
	/**
	 * url holds the last request built by getMoreDetailsFromDB or TabLoadTask. temp_hint holds the
	 * address text saved with a trip place. sub and sub_nearby come from the intent; they choose
	 * the layout and which detail screen a row opens.
	 */
	String url = "", temp_hint, sub, sub_nearby;

	/**
	 * Created in onCreate on the main thread, so runnables posted from the loader threads run
	 * where views may be touched.
	 */
	private Handler mHandler;
	/**
	 * Supplies the device id appended to every service URL.
	 */
	TelephonyManager tm;
	boolean cs;
	/**
	 * Intent extra naming a tab group. When it is non-null, the tab layout is used and the tab
	 * buttons are wired.
	 */
	private String tab_event = "";
	/**
	 * tablename names a local table, or a "d-" alias, and is used when server is null. server is
	 * the service name put in the URL, and each tab click switches it to that tab's service.
	 * liketype is passed to every database query. A non-null areaconten makes the URL send the
	 * sub-category as nh instead of sub_category.
	 */
	private String tablename, server, liketype, areaconten;

	/**
	 * Row id returned by the last successful insert into the trip places table.
	 */
	public long pkid;
	/**
	 * Progress dialog for the first load. onDestroy sets it to null, which is why showUpdate and
	 * loadListView test it before use.
	 */
	private ProgressDialog pd;
	private JsonParserForServiceCalls jsonParser;
	private JsonParserForBeaches jsonparserbeach;
	/**
	 * Set only by loadFromDatabase when it fails. showUpdate and TabLoadTask then show a
	 * no-results toast and finish the screen.
	 */
	private boolean isDBError;
	/**
	 * The last TabLoadTask or PageLoadTask started, kept so that onDestroy can cancel it while it
	 * is running.
	 */
	private AsyncTask<Void, Void, Void> mTask;

	/**
	 * Copied from the application's trip mode in onCreate. It decides whether each row shows the
	 * add-to-trip button.
	 */
	private boolean isFromTrips = false;

	/**
	 * Reads the intent extras, builds the layout and its listeners, and calls loadListView last.
	 * The loaders need server, tablename, pd, both paging buttons, myDbHelper and mHandler to be
	 * set before they start.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sub = this.getIntent().getStringExtra("sub");
		sub_nearby = this.getIntent().getStringExtra("sub_nearby");
		areaconten = this.getIntent().getStringExtra("areaconten");
		tab_event = this.getIntent().getStringExtra("tab_event");
		// The TelephonyManager obtained here is read again on each request to fill the device_id
		// parameter.
		tm = (TelephonyManager) getBaseContext().getSystemService(
				Context.TELEPHONY_SERVICE);
		tm.getDeviceId();
		// Layout choice: with neither sub nor tab_event the layout is night_list; any tab_event
		// gives tab_list; a sub without a tab_event gives night_list_sub. The home, loadmore,
		// previousloadmore and listheader views are looked up unconditionally further down, so
		// each of the three layouts needs them.
		if (sub == null && tab_event == null) {

			setContentView(R.layout.night_list);
		} else if (tab_event != null) {

			setContentView(R.layout.tab_list);
			TextView listtitle = (TextView) findViewById(R.id.listheader);
			System.out.println("flurry and sub===" + sub + tab_event);
			// Two-tab groups hide tab31 to tab33 and switch between two services on tab21 and
			// tab22. The backgrounds set here start with tab21 highlighted.
			if (tab_event.equals("BANK") || tab_event.equals("HEALTH_CLUB")
					|| tab_event.equals("AUTOMOBILES_PARTS")) {

				findViewById(R.id.tab31).setVisibility(View.GONE);
				findViewById(R.id.tab32).setVisibility(View.GONE);
				findViewById(R.id.tab33).setVisibility(View.GONE);
				if (tab_event.equals("BANK")) {
					findViewById(R.id.tab21).setBackgroundResource(
							R.drawable.banks_ative);
					findViewById(R.id.tab22).setBackgroundResource(
							R.drawable.atms_normal);
				} else if (tab_event.equals("HEALTH_CLUB")) {
					findViewById(R.id.tab21).setBackgroundResource(
							R.drawable.health_clubs_active);
					findViewById(R.id.tab22).setBackgroundResource(
							R.drawable.yoga_normal);
				} else if (tab_event.equals("AUTOMOBILES_PARTS")) {
					findViewById(R.id.tab21).setBackgroundResource(
							R.drawable.parts_active);
					findViewById(R.id.tab22).setBackgroundResource(
							R.drawable.repairs_normal);
				}
				// Each tab click swaps the active and normal backgrounds, points server at that
				// tab's service and reloads page 1 through TabLoadTask. The two-tab groups leave
				// subCat and the tabs' clickable state untouched.
				findViewById(R.id.tab21).setOnClickListener(
						new OnClickListener() {

							@Override
							public void onClick(View arg0) {
								if (tab_event.equals("BANK")) {
									findViewById(R.id.tab21)
											.setBackgroundResource(
													R.drawable.banks_ative);
									findViewById(R.id.tab22)
											.setBackgroundResource(
													R.drawable.atms_normal);
									server = Utils.BANK;
								} else if (tab_event.equals("HEALTH_CLUB")) {

									findViewById(R.id.tab21)
											.setBackgroundResource(
													R.drawable.health_clubs_active);
									findViewById(R.id.tab22)
											.setBackgroundResource(
													R.drawable.yoga_normal);
									server = Utils.HEALTH_CLUB;
								} else if (tab_event.equals("AUTOMOBILES_PARTS")) {
									findViewById(R.id.tab21)
											.setBackgroundResource(
													R.drawable.parts_active);
									findViewById(R.id.tab22)
											.setBackgroundResource(
													R.drawable.repairs_normal);
									server = "Mumbai_Services_Automobile_Parts";
								}
								// execute returns at once. The reload then runs in TabLoadTask
								// behind its non-cancelable progress dialog.
								mTask = new TabLoadTask().execute();
							}
						});
				findViewById(R.id.tab22).setOnClickListener(
						new OnClickListener() {

							@Override
							public void onClick(View arg0) {
								if (tab_event.equals("BANK")) {
									findViewById(R.id.tab21)
											.setBackgroundResource(
													R.drawable.banks_normal);
									findViewById(R.id.tab22)
											.setBackgroundResource(
													R.drawable.atms_ative);
									server = Utils.ATM;
								} else if (tab_event.equals("HEALTH_CLUB")) {
									findViewById(R.id.tab21)
											.setBackgroundResource(
													R.drawable.health_clubs_normal);
									findViewById(R.id.tab22)
											.setBackgroundResource(
													R.drawable.yoga_active);
									server = "Mumbai_Yoga";
								} else if (tab_event.equals("AUTOMOBILES_PARTS")) {
									findViewById(R.id.tab21)
											.setBackgroundResource(
													R.drawable.parts_normal);
									findViewById(R.id.tab22)
											.setBackgroundResource(
													R.drawable.repairs_active);
									server = "Mumbai_Services_Automobile_Repair";
								}
								mTask = new TabLoadTask().execute();
							}
						});
			} else if (tab_event.equals("ICECREAM")
					|| tab_event.equals("BLOODBANK")
					|| tab_event.equals("HOSPITAL")
					|| tab_event.equals("RELIGIOUS_CHURCHES")
					|| tab_event.equals("KIDS_STORE")
					|| tab_event.equals("NIGHTLIFE-NEARBY")) {
				// Three-tab groups hide tab21 and tab22, show tab31 to tab33, and start with tab31
				// highlighted.
				findViewById(R.id.tab21).setVisibility(View.GONE);
				findViewById(R.id.tab22).setVisibility(View.GONE);
				findViewById(R.id.tab31).setVisibility(View.VISIBLE);
				findViewById(R.id.tab32).setVisibility(View.VISIBLE);
				findViewById(R.id.tab33).setVisibility(View.VISIBLE);
				findViewById(R.id.tab31).setClickable(true);
				if (tab_event.equals("ICECREAM")) {
					findViewById(R.id.tab31).setBackgroundResource(
							R.drawable.ice_creams_active);
					findViewById(R.id.tab32).setBackgroundResource(
							R.drawable.juice_bars_normal);
					findViewById(R.id.tab33).setBackgroundResource(
							R.drawable.bakeries_normal);
				} else if (tab_event.equals("BLOODBANK")) {
					findViewById(R.id.tab31).setBackgroundResource(
							R.drawable.blood_banks_active);
					findViewById(R.id.tab32).setBackgroundResource(
							R.drawable.police_stations_normal);
					findViewById(R.id.tab33).setBackgroundResource(
							R.drawable.helplines_normal);
				} else if (tab_event.equals("HOSPITAL")) {
					findViewById(R.id.tab31).setBackgroundResource(
							R.drawable.hospitals_active);
					findViewById(R.id.tab32).setBackgroundResource(
							R.drawable.physicians_normal);
					findViewById(R.id.tab33).setBackgroundResource(
							R.drawable.pathology_labs_normal);
				} else if (tab_event.equals("RELIGIOUS_CHURCHES")) {
					findViewById(R.id.tab31).setBackgroundResource(
							R.drawable.churches_active);
					findViewById(R.id.tab32).setBackgroundResource(
							R.drawable.mosques_normal);
					findViewById(R.id.tab33).setBackgroundResource(
							R.drawable.temples_normal);
				} else if (tab_event.equals("KIDS_STORE")) {
					findViewById(R.id.tab31).setBackgroundResource(
							R.drawable.stores_active);
					findViewById(R.id.tab32).setBackgroundResource(
							R.drawable.summer_camps_normal);
					findViewById(R.id.tab33).setBackgroundResource(
							R.drawable.kinder_gartens_normal);
				} else if (tab_event.equals("NIGHTLIFE-NEARBY")) {
					findViewById(R.id.tab31).setBackgroundResource(
							R.drawable.nearby_active);
					findViewById(R.id.tab32).setBackgroundResource(
							R.drawable.bars_pubs_normal);
					findViewById(R.id.tab33).setBackgroundResource(
							R.drawable.others_normal);
				}

				// In the three-tab groups, the clicked tab is made unclickable and the other two
				// clickable again. A second tap on the tab already showing therefore does not
				// start an identical reload.
				findViewById(R.id.tab31).setOnClickListener(
						new OnClickListener() {

							@Override
							public void onClick(View arg0) {
								if (tab_event.equals("ICECREAM")) {
									findViewById(R.id.tab31)
											.setBackgroundResource(
													R.drawable.ice_creams_active);
									findViewById(R.id.tab32)
											.setBackgroundResource(
													R.drawable.juice_bars_normal);
									findViewById(R.id.tab33)
											.setBackgroundResource(
													R.drawable.bakeries_normal);
									server = Utils.ICE;

								} else if (tab_event.equals("BLOODBANK")) {
									findViewById(R.id.tab31)
											.setBackgroundResource(
													R.drawable.blood_banks_active);
									findViewById(R.id.tab32)
											.setBackgroundResource(
													R.drawable.police_stations_normal);
									findViewById(R.id.tab33)
											.setBackgroundResource(
													R.drawable.helplines_normal);
									server = "Mumbai_Blood_Banks";
								} else if (tab_event.equals("HOSPITAL")) {
									findViewById(R.id.tab31)
											.setBackgroundResource(
													R.drawable.hospitals_active);
									findViewById(R.id.tab32)
											.setBackgroundResource(
													R.drawable.physicians_normal);
									findViewById(R.id.tab33)
											.setBackgroundResource(
													R.drawable.pathology_labs_normal);
									server = "Mumbai_Hospitals";
								} else if (tab_event
										.equals("RELIGIOUS_CHURCHES")) {
									findViewById(R.id.tab31)
											.setBackgroundResource(
													R.drawable.churches_active);
									findViewById(R.id.tab32)
											.setBackgroundResource(
													R.drawable.mosques_normal);
									findViewById(R.id.tab33)
											.setBackgroundResource(
													R.drawable.temples_normal);
									server = "Mumbai_Sacred_Places_Churches";

								} else if (tab_event.equals("KIDS_STORE")) {
									findViewById(R.id.tab31)
											.setBackgroundResource(
													R.drawable.stores_active);
									findViewById(R.id.tab32)
											.setBackgroundResource(
													R.drawable.summer_camps_normal);
									findViewById(R.id.tab33)
											.setBackgroundResource(
													R.drawable.kinder_gartens_normal);
									server = "Mumbai_Kids_Stores";
								} else if (tab_event.equals("NIGHTLIFE-NEARBY")) {
									findViewById(R.id.tab31)
											.setBackgroundResource(
													R.drawable.nearby_active);
									findViewById(R.id.tab32)
											.setBackgroundResource(
													R.drawable.bars_pubs_normal);
									findViewById(R.id.tab33)
											.setBackgroundResource(
													R.drawable.others_normal);
									server = "Mumbai_Nightlife";
									// The nearby tab sends an empty sub_category, unlike the bars
									// and others tabs that share the same service.
									subCat = "";
								}
								findViewById(R.id.tab31).setClickable(false);
								mTask = new TabLoadTask().execute();
								findViewById(R.id.tab32).setClickable(true);
								findViewById(R.id.tab33).setClickable(true);
							}
						});
				findViewById(R.id.tab32).setOnClickListener(
						new OnClickListener() {

							@Override
							public void onClick(View arg0) {
								if (tab_event.equals("ICECREAM")) {
									findViewById(R.id.tab31)
											.setBackgroundResource(
													R.drawable.ice_creams_normal);
									findViewById(R.id.tab32)
											.setBackgroundResource(
													R.drawable.juice_bars_active);
									findViewById(R.id.tab33)
											.setBackgroundResource(
													R.drawable.bakeries_normal);
									server = Utils.JUICE;
								} else if (tab_event.equals("BLOODBANK")) {
									findViewById(R.id.tab31)
											.setBackgroundResource(
													R.drawable.blood_banks_normal);
									findViewById(R.id.tab32)
											.setBackgroundResource(
													R.drawable.police_stations_active);
									findViewById(R.id.tab33)
											.setBackgroundResource(
													R.drawable.helplines_normal);
									server = "Mumbai_Police_Stations";
								} else if (tab_event.equals("HOSPITAL")) {
									findViewById(R.id.tab31)
											.setBackgroundResource(
													R.drawable.hospitals_normal);
									findViewById(R.id.tab32)
											.setBackgroundResource(
													R.drawable.physicians_active);
									findViewById(R.id.tab33)
											.setBackgroundResource(
													R.drawable.pathology_labs_normal);
									server = "Mumbai_Physicians";
								} else if (tab_event
										.equals("RELIGIOUS_CHURCHES")) {
									findViewById(R.id.tab31)
											.setBackgroundResource(
													R.drawable.churches_normal);
									findViewById(R.id.tab32)
											.setBackgroundResource(
													R.drawable.mosques_active);
									findViewById(R.id.tab33)
											.setBackgroundResource(
													R.drawable.temples_normal);
									server = "Mumbai_Sacred_Places_Mosque";

								} else if (tab_event.equals("KIDS_STORE")) {
									findViewById(R.id.tab31)
											.setBackgroundResource(
													R.drawable.stores_normal);
									findViewById(R.id.tab32)
											.setBackgroundResource(
													R.drawable.summer_camps_active);
									findViewById(R.id.tab33)
											.setBackgroundResource(
													R.drawable.kinder_gartens_normal);
									server = "Mumbai_Kids_Summer_Camps";
								} else if (tab_event.equals("NIGHTLIFE-NEARBY")) {
									findViewById(R.id.tab31)
											.setBackgroundResource(
													R.drawable.nearby_normal);
									findViewById(R.id.tab32)
											.setBackgroundResource(
													R.drawable.bars_pubs_active);
									findViewById(R.id.tab33)
											.setBackgroundResource(
													R.drawable.others_normal);
									server = "Mumbai_Nightlife";
									// Bars and others share the Nightlife service and are told
									// apart only by subCat, which TabLoadTask sends as
									// sub_category.
									subCat = "bars";
								}
								findViewById(R.id.tab32).setClickable(false);
								mTask = new TabLoadTask().execute();
								findViewById(R.id.tab31).setClickable(true);
								findViewById(R.id.tab33).setClickable(true);
							}
						});
				findViewById(R.id.tab33).setOnClickListener(
						new OnClickListener() {

							@Override
							public void onClick(View arg0) {
								if (tab_event.equals("ICECREAM")) {
									findViewById(R.id.tab31)
											.setBackgroundResource(
													R.drawable.ice_creams_normal);
									findViewById(R.id.tab32)
											.setBackgroundResource(
													R.drawable.juice_bars_normal);
									findViewById(R.id.tab33)
											.setBackgroundResource(
													R.drawable.bakeries_active);
									server = Utils.BAKERIES;
								} else if (tab_event.equals("BLOODBANK")) {
									findViewById(R.id.tab31)
											.setBackgroundResource(
													R.drawable.blood_banks_normal);
									findViewById(R.id.tab32)
											.setBackgroundResource(
													R.drawable.police_stations_normal);
									findViewById(R.id.tab33)
											.setBackgroundResource(
													R.drawable.helplines_active);
									server = "Mumbai_Helplines";
								} else if (tab_event.equals("HOSPITAL")) {
									findViewById(R.id.tab31)
											.setBackgroundResource(
													R.drawable.hospitals_normal);
									findViewById(R.id.tab32)
											.setBackgroundResource(
													R.drawable.physicians_normal);
									findViewById(R.id.tab33)
											.setBackgroundResource(
													R.drawable.pathology_labs_active);
									server = "Mumbai_Pathology_Labs";
								} else if (tab_event
										.equals("RELIGIOUS_CHURCHES")) {
									findViewById(R.id.tab31)
											.setBackgroundResource(
													R.drawable.churches_normal);
									findViewById(R.id.tab32)
											.setBackgroundResource(
													R.drawable.mosques_normal);
									findViewById(R.id.tab33)
											.setBackgroundResource(
													R.drawable.temples_active);
									server = "Mumbai_Sacred_Places_Temples";

								} else if (tab_event.equals("KIDS_STORE")) {
									findViewById(R.id.tab31)
											.setBackgroundResource(
													R.drawable.stores_normal);
									findViewById(R.id.tab32)
											.setBackgroundResource(
													R.drawable.summer_camps_normal);
									findViewById(R.id.tab33)
											.setBackgroundResource(
													R.drawable.kinder_gartens_active);
									server = "Mumbai_Kindergartens";
								} else if (tab_event.equals("NIGHTLIFE-NEARBY")) {
									findViewById(R.id.tab31)
											.setBackgroundResource(
													R.drawable.nearby_normal);
									findViewById(R.id.tab32)
											.setBackgroundResource(
													R.drawable.bars_pubs_normal);
									findViewById(R.id.tab33)
											.setBackgroundResource(
													R.drawable.others_active);
									server = "Mumbai_Nightlife";
									subCat = "others";
								}
								findViewById(R.id.tab33).setClickable(false);
								mTask = new TabLoadTask().execute();
								findViewById(R.id.tab31).setClickable(true);
								findViewById(R.id.tab32).setClickable(true);
							}
						});
			}
		} else {
			setContentView(R.layout.night_list_sub);
		}

		// On medium-density screens (DENSITY_DEFAULT, 160 dpi) the screen is locked to portrait.
		// On other densities it may rotate, and a rotation is when loadListView restores the
		// retained list instead of loading again.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		if (dm.densityDpi == DisplayMetrics.DENSITY_DEFAULT)
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		tablename = this.getIntent().getStringExtra("tablename");
		this.getIntent().getStringExtra("icon");
		// A null server extra selects the local-database path in loadListView, with tablename
		// choosing the query.
		server = this.getIntent().getStringExtra("server");

		topAdd = false;
		// The application object must be a MyConstant. It also supplies the current trip id that
		// is used when adding places.
		appConstant = (MyConstant) getApplicationContext();
		isFromTrips = appConstant.isTripMode();

		// The dialog is cancelable, but cancelling only hides it. The loader thread keeps running
		// and still posts showUpdate.
		pd = new ProgressDialog(this);
		pd.setTitle("Please Wait ...");
		pd.setMessage("Loading ...");
		pd.setIndeterminate(true);
		pd.setCancelable(true);

		// The sub extra doubles as the subheader text, and tapping that subheader closes this
		// screen.
		if (sub != null) {
			subheader = (TextView) findViewById(R.id.subheader);
			subheader.setTextSize(13);
			subheader.setText(sub);
			subheader.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}

		// Home starts Index with CLEAR_TOP, which removes the screens stacked above an existing
		// Index instance instead of adding another one.
		findViewById(R.id.home).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(PortAndLandListView.this, Index.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});

		previousmoreButton = (ImageButton) findViewById(R.id.previousloadmore);

		// page points one past the page on screen, so going back a page means page - 2. Example:
		// with page 3 on screen, page is 4, so the request is for page 2, and PageLoadTask raises
		// page back to 3 when rows come back. One page is added back to totalrecords to undo the
		// matching "more" click. Landing on page 1 hides the button.
		previousmoreButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				page = page-2;
				totalrecords = totalrecords+Utils.GENERAL_LIMIT;
				System.out.println("The page value is" + page);
				System.out.println("The list val value is"
						+ orderByDistaceList.size());
				if (page == 1) {
					previousmoreButton.setVisibility(View.INVISIBLE);
				}
				mTask = new PageLoadTask().execute();
			}
		});
		moreButton = (ImageButton) findViewById(R.id.loadmore);

		moreButton.setVisibility(View.VISIBLE);
		// Requests page as it stands, removes one page from totalrecords, and shows the previous
		// button because there is now a page behind. Example with a limit of 10 and 25 total
		// records: totalrecords goes 25, 15, 5 over two clicks, and the short third page then
		// hides "more" through the size check in PageLoadTask.
		moreButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				totalrecords = totalrecords-Utils.GENERAL_LIMIT;
				previousmoreButton.setVisibility(View.VISIBLE);
				mTask = new PageLoadTask().execute();
			}
		});

		// Created before loadListView because the database thread and the add-trip button both use
		// it.
		myDbHelper = new CommonDBCalls(this);

		/******************* On Flurry ***********************/
		String flurry = this.getIntent().getStringExtra("flurry_event");
		if (!Utils.isBlank(flurry))
			FlurryAgent.onEvent(flurry);
		/******************* On Flurry ***********************/

		// Set title
		TextView listtitle = (TextView) findViewById(R.id.listheader);
		// The "like" extra is used only by the database queries, never by the service URLs.
		liketype = this.getIntent().getStringExtra("like");
		listtitle.setText(this.getIntent().getStringExtra("listtitle"));

		// Must exist before loadListView starts a loader thread, since that thread posts
		// showUpdate through it.
		mHandler = new Handler();
		loadListView();
	}

	/**
	 * A null retained object means a fresh start. On the server path a data connection is
	 * required, and without one dialog 1 is shown, which closes the screen; the database path
	 * always loads. A non-null object is the LoadedList kept across a configuration change, so the
	 * list and page are reused without a new request.
	 */
	void loadListView() {
		Object data = getLastNonConfigurationInstance();
		if (data == null) {
			if (server != null) {
				if (Utils.isDataConnected(this)) {
					pd.show();
					loadFromServer.start();
				} else {
					pd.cancel();
					showDialog(1);
				}
			} else {
				pd.show();
				loadFromDatabase.start();
			}
			cs = false;
		} else {
			if (pd != null)
				pd.dismiss();
			// The retained list and page are restored and start is set to the list's size. "more"
			// shows only when at least GENERAL_LIMIT rows are held; otherwise the b_load bar and
			// the button are removed.
			LoadedList list = (LoadedList) getLastNonConfigurationInstance();
			if(list != null) {
				orderByDistaceList = list.newlist;
				page = list.storepage;
				if (orderByDistaceList != null) {
					start = orderByDistaceList.size();
				} else {
					start = 0;
				}
				if (orderByDistaceList.size() >= Utils.GENERAL_LIMIT
						&& orderByDistaceList.size() != 0) {
					moreButton.setVisibility(View.VISIBLE);
				} else {
					RelativeLayout r = (RelativeLayout) findViewById(R.id.b_load);
					System.out.println("inside the if loop:");
					r.setVisibility(View.GONE);
					moreButton.setVisibility(View.GONE);
				}
				// The restored list is drawn with its size passed as the selection index.
				upDateList(orderByDistaceList, start);
			}
		}
	}

	/**
	 * The list currently loaded. The loaders and tasks replace it with their parse or query
	 * result, and it is what onRetainNonConfigurationInstance keeps.
	 */
	private ArrayList<HashMap<String, String>> orderByDistaceList = new ArrayList<HashMap<String, String>>();

	/**
	 * Carries the list and page across a configuration change. It holds the same list object the
	 * activity had.
	 */
	private static class LoadedList {
		private ArrayList<HashMap<String, String>> newlist = new ArrayList<HashMap<String, String>>();
		private int storepage;

		LoadedList(ArrayList<HashMap<String, String>> mylist, int page) {
			this.newlist = mylist;
			this.storepage = page;
		}
	}

	/**
	 * Returns null when the list is null or empty, so after a rotation an empty screen loads again
	 * from scratch instead of restoring nothing.
	 */
	public Object onRetainNonConfigurationInstance() {
		LoadedList list = null;
		if (orderByDistaceList != null && orderByDistaceList.size() > 0) {
			list = new LoadedList(orderByDistaceList, page);
		}
		return list;
	}

	/**
	 * Fetches the next page on the calling thread and redraws the list. The server path requests
	 * page and raises it when rows come back; the database path reruns the table's query with the
	 * current list. In both paths start and end are the sizes before and after the fetch, and the
	 * selection goes to the last row held before the fetch.
	 */
	public void getMoreDetailsFromDB() {
		try {
			System.out.println("Entering while clicking");
			int index = orderByDistaceList.size() - 1;
			if (server != null) {

				String[] loc_array = getStoredGPS();
				// A local subCat from the intent's subCategory extra shadows the field in this
				// method. A null value becomes an empty string.
				String subCat = this.getIntent().getStringExtra("subCategory");
				if (orderByDistaceList != null) {
					start = orderByDistaceList.size();
				} else {
					start = 0;
				}

				if (subCat == null)
					subCat = "";
				// fromNearby takes its service name from the tabname extra and its position from
				// the lat and log extras. Other servers use the stored GPS pair, and areaconten
				// switches the parameter from sub_category to nh.
				if (server.equals("fromNearby")) {
					url = Utils.JSONURL
							+ this.getIntent().getStringExtra("tabname")
							+ "&page="
							+ page
							+ "&limit="
							+ Utils.GENERAL_LIMIT
							+ "&lat="
							+ this.getIntent().getStringExtra("lat")
							+ "&lon="
							+ this.getIntent().getStringExtra("log")
							+ "&sub_category="
							+ subCat
							+ "&app_name=MCWINDIA_ANDROID&app_version=1.0&device_id="
							+ tm.getDeviceId();
				} else if (areaconten != null) {

					url = Utils.JSONURL + this.getIntent().getStringExtra("server")
							+ "&page=" + page + "&limit=" + Utils.GENERAL_LIMIT
							+ "&lat=" + loc_array[0] + "&lon=" + loc_array[1]
							+ "&" + "nh=" + subCat
							+ "&app_name=MCWINDIA_ANDROID&app_version=1.0&device_id="
							+ tm.getDeviceId();
					System.out.println("This is coming from NH server" + url);

				} else {

					url = Utils.JSONURL
							+ this.getIntent().getStringExtra("server")
							+ "&page=" + page + "&limit=" + Utils.GENERAL_LIMIT
							+ "&lat=" + loc_array[0] + "&lon=" + loc_array[1]
							+ "&" + "sub_category=" + subCat
							+ "&app_name=MCWINDIA_ANDROID&app_version=1.0&device_id="
							+ tm.getDeviceId();
				}
				System.out.println("720" + url);
				// The parser is given the current list and its result replaces the field. end >
				// start means rows were added, so page moves on. A parse exception is swallowed,
				// leaving page as it was.
				jsonParser = new JsonParserForServiceCalls(Utils.GENERALTAG,
						"item", "content", orderByDistaceList);
				try {
					jsonParser.startParsingString(url);
					orderByDistaceList = jsonParser.getParseResult();

					end = orderByDistaceList.size();
					if (end > start) {
						page++;
					}

				} catch (Exception e) {
				}

			} else {
				myDbHelper.createDataBase();
				myDbHelper.openDataBase();

				String[] loc_array = getStoredGPS();
				if (orderByDistaceList != null) {
					start = orderByDistaceList.size();
				} else {
					start = 0;
				}

				// Table routing: the plain Mumbai_Nightlife and Mumbai_Restaurants names, and
				// their "d-" aliases, have their own queries, and every other table goes through
				// getNewGeneralDetails. Each "d-" alias queries the real table named in its branch
				// and takes the position from the lat and log extras. The plain names use the
				// stored GPS pair.
				if (tablename.equals("Mumbai_Nightlife")) {
					orderByDistaceList = myDbHelper.getNightDetails(
							loc_array[0], loc_array[1], liketype,
							orderByDistaceList);
				} else if (tablename.equals("Mumbai_Restaurants")) {
					orderByDistaceList = myDbHelper.getDiningDetails(
							loc_array[0], loc_array[1], liketype,
							orderByDistaceList);

				} else if (tablename.equals("d-Nightlife")) {
					orderByDistaceList = myDbHelper.getNightDetails(this
							.getIntent().getStringExtra("lat"), this
							.getIntent().getStringExtra("log"), liketype,
							orderByDistaceList);
				} else if (tablename.equals("d-NYC_Restaurant")) {
					orderByDistaceList = myDbHelper.getDiningDetails(this
							.getIntent().getStringExtra("lat"), this
							.getIntent().getStringExtra("log"), liketype,
							orderByDistaceList);

				} else if (tablename.equals("d-Wifi_Locations")) {
					orderByDistaceList = myDbHelper.getNewGeneralDetails(this
							.getIntent().getStringExtra("lat"), this
							.getIntent().getStringExtra("log"), liketype,
							orderByDistaceList, "Mumbai_Wifi");
				} else if (tablename.equals("d-Coffee_Shops")) {
					orderByDistaceList = myDbHelper.getNewGeneralDetails(this
							.getIntent().getStringExtra("lat"), this
							.getIntent().getStringExtra("log"), liketype,
							orderByDistaceList, Utils.COFFEE);
				} else if (tablename.equals("d-Things")) {
					orderByDistaceList = myDbHelper.getNewGeneralDetails(this
							.getIntent().getStringExtra("lat"), this
							.getIntent().getStringExtra("log"), liketype,
							orderByDistaceList, "NYC_Things_to_do");
				} else if (tablename.equals("d-Hotels")) {
					orderByDistaceList = myDbHelper.getNewGeneralDetails(this
							.getIntent().getStringExtra("lat"), this
							.getIntent().getStringExtra("log"), liketype,
							orderByDistaceList, "Mumbai_Hotel");
				} else {
					orderByDistaceList = myDbHelper.getNewGeneralDetails(
							loc_array[0], loc_array[1], liketype,
							orderByDistaceList, tablename);
				}
				end = orderByDistaceList.size();
				myDbHelper.close();
			}
			// No rows were added, so the load bar and the more button are hidden and a
			// no-more-records toast is shown.
			if (start == end) {
				RelativeLayout r = (RelativeLayout) findViewById(R.id.b_load);
				r.setVisibility(View.GONE);
				moreButton.setVisibility(View.INVISIBLE);
				Toast.makeText(getApplicationContext(),
						R.string.newNoMoreRecords, Toast.LENGTH_SHORT).show();
			} else {
				if (orderByDistaceList.size() >= Utils.GENERAL_LIMIT
						&& orderByDistaceList.size() != 0) {
					moreButton.setVisibility(View.VISIBLE);
				} else {
					RelativeLayout r = (RelativeLayout) findViewById(R.id.b_load);
					r.setVisibility(View.GONE);
					moreButton.setVisibility(View.INVISIBLE);
				}

			}
			upDateList(orderByDistaceList, index);
		} catch (Exception e) {
			myDbHelper.close();
		}
	}

	/**
	 * Reads the saved position from the twitprefs preferences. Callers use index 0 as latitude and
	 * index 1 as longitude.
	 */
	private String[] getStoredGPS() {
		return Utils.gPSArray(getSharedPreferences("twitprefs",
				Activity.MODE_PRIVATE));
	}

	/** loads the listview from the list */
	public void upDateList(ArrayList<HashMap<String, String>> newlist, int index) {
		Log.v("adapter", "yes");
		// A new adapter is built on every call rather than notifying the old one. shownList is
		// then set to the same list, so row clicks read the rows that are on screen.
		adapter = new MyAdapter(this, newlist);
		this.getListView().setAdapter(adapter);
		this.getListView().setSelection(index);
		this.getListView().setPadding(0, 10, 0, 10);
		shownList = newlist;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * In-city variant of the same preference read.
	 */
	private String[] getGPSInCity() {
		return Utils.gPSArrayInCity(getSharedPreferences("twitprefs",
				Activity.MODE_PRIVATE));
	}

	/**
	 * Same preference read as getStoredGPS.
	 */
	private String[] getGPS() {
		return Utils.gPSArray(getSharedPreferences("twitprefs",
				Activity.MODE_PRIVATE));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 1:
			dialog = new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setTitle("No Connection")
					.setMessage(R.string.toast_msg_for_no_net_connection)
					.setNeutralButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									dialog.dismiss();
									finish();
								}
							}).create();
			return dialog;
		}
		return null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The list last handed to upDateList. The row click listeners read it by position.
	 */
	private ArrayList<HashMap<String, String>> shownList = new ArrayList<HashMap<String, String>>();

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mTask != null) {
			if (mTask.getStatus() == AsyncTask.Status.RUNNING) {
				mTask.cancel(true);
			}
		}
		if (pd != null) {
			pd.dismiss();
			pd = null;
		}
		if (myDbHelper != null) {
			myDbHelper.close();
		}
		System.gc();
	}

	/**
	 * topAdd is set false in onCreate; when it is true, row clicks ignore position 0. appConstant
	 * is the application object and the source of trip mode and the trip id.
	 */
	private boolean topAdd;
	private MyConstant appConstant;

	/**
	 * Adapter over the list it is given, held by reference. Every row is enabled and each row's id
	 * is its position. The constructor also sets the activity's mInflater, which getView uses.
	 */
	private class MyAdapter extends BaseAdapter {
		Context ctx;
		ArrayList<HashMap<String, String>> elements;

		public MyAdapter(Context context,
				ArrayList<HashMap<String, String>> mylist) {
			this.elements = mylist;
			this.ctx = context;
			mInflater = LayoutInflater.from(ctx);
		}

		@Override
		public boolean isEnabled(int position) {
			return true;
		}

		public int getCount() {
			return elements.size();
		}

		public Object getItem(int position) {
			return elements.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Rows reuse convertView, with a ViewHolder kept in its tag. Because a recycled row still
		 * shows the last place's values, every field has to be set on every bind. The click
		 * listeners are replaced on each bind with new ones that carry the current position.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.row_for_listwithmore,
						null);

				holder = new ViewHolder();
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.add = (TextView) convertView.findViewById(R.id.address);
				holder.price = (TextView) convertView.findViewById(R.id.price);
				holder.dist = (TextView) convertView.findViewById(R.id.dis);
				holder.addtrip = (ImageButton) convertView
						.findViewById(R.id.addtrip);
				holder.deletetrip = (ImageButton) convertView
						.findViewById(R.id.deletetrip);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// In trip mode each bind gets a fresh add listener for this position, with deletetrip
			// handed along to it.
			if (isFromTrips) {
				holder.addtrip.setVisibility(View.VISIBLE);
				holder.addtrip.setOnClickListener(new OnAddTripClickListener(
						position, elements, holder.deletetrip));

			} else {
				holder.addtrip.setVisibility(View.GONE);
			}
			holder.name.setText(elements.get(position).get("Name"));
			// Address text: when Address and Area are both present and neither is "NULL" or empty,
			// Address "X" with Area "Y" shows as "X,Y". Otherwise a non-null Address is shown
			// alone.
			holder.add.setText("");
			if ((elements.get(position).get("Address") != null)
					&& (!elements.get(position).get("Address")
							.equals("NULL"))
					&& (!elements.get(position).get("Address")
							.equals(""))
					&& (elements.get(position).get("Area") != null)
					&& (!elements.get(position).get("Area")
							.equals("NULL"))
					&& (!elements.get(position).get("Area").equals(""))) {
				String temp = elements.get(position).get("Address")
						+ ","
						+ elements.get(position).get("Area");
				holder.add.setText(temp);
			} else if (elements.get(position).get("Address") != null) {
				holder.add
						.setText(elements.get(position).get("Address"));

			} else {
				System.out.println("address=="
						+ elements.get(position).get("Area") + "-"
						+ elements.get(position).get("Address"));
				System.out.println("address=="
						+ elements.get(position).get("Hint_Address"));
				// When Address is null the row falls back to Area plus Hint_Address. A missing one
				// adds nothing.
				holder.add.setText((elements.get(position).get("Area") != null
						? elements.get(position).get("Area") : "")
						+ (elements.get(position).get("Hint_Address") != null
						? elements.get(position).get("Hint_Address") : ""));
			}
			// The price shows only when PriceRange is non-null and not the text "NULL". In the
			// other cases the view is set to GONE, so it takes no space in the row.
			if (elements.get(position).get("PriceRange") != null) {

				if (!(elements.get(position).get("PriceRange")
						.equals("NULL"))) {
					holder.price.setText(elements.get(position).get(
							"PriceRange"));
					// A recycled row may have had its price hidden.
					holder.price.setVisibility(View.VISIBLE);
				} else {
					holder.price.setVisibility(View.GONE);
				}
			} else {
				holder.price.setVisibility(View.GONE);
			}
			// Distance is shown exactly as the text stored under "distance".
			holder.dist.setText(elements.get(position).get("distance"));
			convertView.setOnClickListener(new OnItemClickListener(position));

			return convertView;
		}

		class ViewHolder {
			TextView name;
			TextView dist;
			TextView price;
			TextView add;
			ImageButton addtrip, deletetrip;

		}

		/**
		 * Opens the detail screen for one row, reading it from shownList by the position captured
		 * at bind time.
		 */
		private class OnItemClickListener implements OnClickListener {
			private int mPosition;

			OnItemClickListener(int position) {
				mPosition = position;

			}

			@Override
			public void onClick(View arg0) {
				// With topAdd set, position 0 does nothing and every other position is routed as
				// in the else branch below.
				if (topAdd) {
					if (mPosition == 0) {
					} else {
						// Server rows without sub or sub_nearby open Info with the row's fields
						// and the icon extra. When either is set they open Info_cusine1 with the
						// same fields but no icon. "server" carries the current service, which a
						// tab click may have changed, while "Category" always carries the intent's
						// original server extra.
						if (server != null) {
							System.out.println("server entring");
							if (sub == null && sub_nearby == null) {
								System.out.println("sub else entring");
								Intent i_new = new Intent(
										PortAndLandListView.this, Info.class);
								i_new.putExtra("server", server);

								i_new.putExtra(
										"Area",
										shownList.get(mPosition).get(
												"Area"));
								i_new.putExtra(
										"Name",
										shownList.get(mPosition).get(
												"Name"));
								i_new.putExtra(
										"Category",
										PortAndLandListView.this.getIntent()
												.getStringExtra("server"));
								i_new.putExtra(
										"Address",
										shownList.get(mPosition).get(
												"Address"));
								i_new.putExtra(
										"City",
										shownList.get(mPosition).get(
												"City"));
								i_new.putExtra(
										"State",
										shownList.get(mPosition).get(
												"State"));
								i_new.putExtra(
										"ZipCode",
										shownList.get(mPosition).get(
												"ZipCode"));
								i_new.putExtra(
										"Phone",
										shownList.get(mPosition).get(
												"Phone"));
								i_new.putExtra(
										"Latitude",
										shownList.get(mPosition).get(
												"Latitude"));
								i_new.putExtra(
										"Longitude",
										shownList.get(mPosition).get(
												"Longitude"));
								i_new.putExtra(
										"id_of_selected_record",
										shownList.get(mPosition).get(
												"Id"));
								i_new.putExtra("icon",
										getIntent().getStringExtra("icon"));
								startActivity(i_new);
							} else {
								System.out.println("sub entring");
								Intent i = new Intent(PortAndLandListView.this,
										Info_cusine1.class);
								i.putExtra("server", server);

								i.putExtra("Area", shownList.get(mPosition)
										.get("Area"));
								i.putExtra("Name", shownList.get(mPosition)
										.get("Name"));
								i.putExtra("Category", PortAndLandListView.this
										.getIntent().getStringExtra("server"));
								i.putExtra("Address", shownList.get(mPosition)
										.get("Address"));
								i.putExtra("City", shownList.get(mPosition)
										.get("City"));
								i.putExtra("State", shownList.get(mPosition)
										.get("State"));
								i.putExtra("ZipCode", shownList.get(mPosition)
										.get("ZipCode"));
								i.putExtra("Phone",
										shownList.get(mPosition).get(
												"Phone"));
								i.putExtra("Latitude",
										shownList.get(mPosition).get(
												"Latitude"));
								i.putExtra("Longitude", shownList.get(mPosition)
										.get("Longitude"));
								i.putExtra("id_of_selected_record",
										shownList.get(mPosition).get(
												"Id"));
								startActivity(i);
							}
						} else {
							System.out.println("direcr else entring");
							Intent i_new = new Intent(PortAndLandListView.this,
									Info.class);

							if (tablename.equals("d-Nightlife")) {
								i_new.putExtra("tablename", "Mumbai_Nightlife");
							} else if (tablename.equals("d-NYC_Restaurant")) {
								i_new.putExtra("tablename",
										"Mumbai_Restaurants");
							} else if (tablename.equals("d-Wifi_Locations")) {
								i_new.putExtra("tablename", "Mumbai_Wifi");
							} else if (tablename.equals("d-Coffee_Shops")) {
								i_new.putExtra("tablename", Utils.COFFEE);
							} else if (tablename.equals("d-Things")) {
								i_new.putExtra("tablename", "NYC_Things_to_do");
							} else if (tablename.equals("d-Hotels")) {
								i_new.putExtra("tablename", "Mumbai_Hotel");
							} else {
								i_new.putExtra("tablename", tablename);
							}

							i_new.putExtra(
									"id_of_selected_record",
									shownList.get(mPosition).get("Id"));
							i_new.putExtra("icon",
									getIntent().getStringExtra("icon"));
							startActivity(i_new);
						}
					}
				} else {
					// Same routing as the topAdd branch, applied to every position including 0.
					if (server != null) {
						System.out.println("server entring");
						if (sub == null && sub_nearby == null) {

							System.out.println("sub else entring");
							Intent i_new = new Intent(PortAndLandListView.this,
									Info.class);
							i_new.putExtra("server", server);

							i_new.putExtra("Area", shownList.get(mPosition)
									.get("Area"));
							i_new.putExtra("Name", shownList.get(mPosition)
									.get("Name"));
							i_new.putExtra("Category", PortAndLandListView.this
									.getIntent().getStringExtra("server"));
							i_new.putExtra("Address", shownList.get(mPosition)
									.get("Address"));
							i_new.putExtra("City", shownList.get(mPosition)
									.get("City"));
							i_new.putExtra("State", shownList.get(mPosition)
									.get("State"));
							i_new.putExtra("ZipCode", shownList.get(mPosition)
									.get("ZipCode"));
							i_new.putExtra("Phone",
									shownList.get(mPosition).get("Phone"));
							i_new.putExtra("Latitude",
									shownList.get(mPosition).get(
											"Latitude"));
							i_new.putExtra("Longitude",
									shownList.get(mPosition).get(
											"Longitude"));
							i_new.putExtra("id_of_selected_record",
									shownList.get(mPosition).get("Id"));
							i_new.putExtra("icon",
									getIntent().getStringExtra("icon"));
							startActivity(i_new);

						} else {
							System.out.println("sub entring");
							Intent i = new Intent(PortAndLandListView.this,
									Info_cusine1.class);
							i.putExtra("server", server);

							i.putExtra("Area", shownList.get(mPosition).get(
									"Area"));
							i.putExtra("Name", shownList.get(mPosition).get(
									"Name"));
							i.putExtra("Category", PortAndLandListView.this
									.getIntent().getStringExtra("server"));
							i.putExtra("Address", shownList.get(mPosition).get(
									"Address"));
							i.putExtra("City", shownList.get(mPosition)
									.get("City"));
							i.putExtra("State", shownList.get(mPosition)
									.get("State"));
							i.putExtra("ZipCode", shownList.get(mPosition)
									.get("ZipCode"));
							i.putExtra("Phone",
									shownList.get(mPosition).get("Phone"));
							i.putExtra("Latitude",
									shownList.get(mPosition).get(
											"Latitude"));
							i.putExtra("Longitude",
									shownList.get(mPosition).get(
											"Longitude"));
							i.putExtra("id_of_selected_record",
									shownList.get(mPosition).get("Id"));
							startActivity(i);
						}
					} else {
						// Database rows pass only the table and the record Id. Each "d-" alias is
						// mapped back to the real table that its query used, so the detail screen
						// gets the real name.
						System.out.println("direcr else entring");
						Intent i_new = new Intent(PortAndLandListView.this,
								Info.class);

						if (tablename.equals("d-Nightlife")) {
							i_new.putExtra("tablename", "Mumbai_Nightlife");
						} else if (tablename.equals("d-NYC_Restaurant")) {
							i_new.putExtra("tablename", "Mumbai_Restaurants");
						} else if (tablename.equals("d-Wifi_Locations")) {
							i_new.putExtra("tablename", "Mumbai_Wifi");
						} else if (tablename.equals("d-Coffee_Shops")) {
							i_new.putExtra("tablename", Utils.COFFEE);
						} else if (tablename.equals("d-Things")) {
							i_new.putExtra("tablename", "NYC_Things_to_do");
						} else if (tablename.equals("d-Hotels")) {
							i_new.putExtra("tablename", "Mumbai_Hotel");
						} else {
							i_new.putExtra("tablename", tablename);
						}
						i_new.putExtra(
								"id_of_selected_record",
								shownList.get(mPosition).get("Id"));
						i_new.putExtra("icon",
								getIntent().getStringExtra("icon"));
						startActivity(i_new);
					}
				}
			}

		}

		/** Inserting trip places **/
		private class OnAddTripClickListener implements OnClickListener {
			/**
			 * The row to add, captured when the row was bound.
			 */
			private int mPosition;
			private ArrayList<HashMap<String, String>> mylist;
			ImageButton deleteTrip;

			OnAddTripClickListener(int position,
					ArrayList<HashMap<String, String>> newlist,
					ImageButton deletetrip) {
				mPosition = position;
				mylist = newlist;
				deleteTrip = deletetrip;
			}

			@Override
			public void onClick(View arg0) {

				// The trip is checked for the place before inserting, so the same record is not
				// added twice to the current trip. A server list never created the database.
				try {
					// If the database cannot be created, a generic error toast is shown and the
					// click ends before anything is opened.
					myDbHelper.createDataBase();
				} catch (IOException e) {
					Toast.makeText(PortAndLandListView.this, R.string.toast_msg_for_exception, Toast.LENGTH_SHORT).show();
					return;
				}
				myDbHelper.openDataBase();
				// checkTrip looks up this Id for the current trip id and server. The database is
				// closed before any toast, so it is not left open on the duplicate path.
				boolean flag = myDbHelper.checkTrip(
						mylist.get(mPosition).get("Id"),
						appConstant.getTripPkid(), server);
				myDbHelper.close();
				if (flag) {
					Toast.makeText(getApplicationContext(),
							"This is already found in your Trips",
							Toast.LENGTH_SHORT).show();
				} else {

					long triprowid;
					// The database is opened again for the insert, since it was closed after the
					// check.
					myDbHelper.openDataBase();

					// Server records store the flag "1" and the service name. Address is saved as
					// the hint, falling back to Area when Address is null.
					if (server != null) {
						/**
						 * For records from the server: 1 - FROM SERVER
						 */
						String serviceCallFlag = "1";

						if (mylist.get(mPosition).get("Address") == null) {
							temp_hint = mylist.get(mPosition).get("Area");
						} else {
							temp_hint = mylist.get(mPosition).get(
									"Address");
						}

						triprowid = myDbHelper.insertIntoTripPlacesTable(
								mylist.get(mPosition).get("Name"),
								temp_hint,
								mylist.get(mPosition).get("Latitude"),
								mylist.get(mPosition).get("Longitude"),
								mylist.get(mPosition).get("Id"),
								appConstant.getTripPkid(), server,
								serviceCallFlag,
								mylist.get(mPosition).get("City"),
								mylist.get(mPosition).get("State"),
								mylist.get(mPosition).get("ZipCode"),
								mylist.get(mPosition).get("Phone"));

						System.out.println("NewADDRE"
								+ mylist.get(mPosition).get("Address"));

					} else {
						/**
						 * For records from the local DB: 0 - FROM DB
						 */
						String serviceCallFlag = "0";

						// Database records store the flag "0" and the table name. They save
						// Address directly, with no Area fallback.
						triprowid = myDbHelper.insertIntoTripPlacesTable(
								mylist.get(mPosition).get("Name"),
								mylist.get(mPosition).get("Address"),
								mylist.get(mPosition).get("Latitude"),
								mylist.get(mPosition).get("Longitude"),
								mylist.get(mPosition).get("Id"),
								appConstant.getTripPkid(), tablename,
								serviceCallFlag,
								mylist.get(mPosition).get("City"),
								mylist.get(mPosition).get("State"),
								mylist.get(mPosition).get("ZipCode"),
								mylist.get(mPosition).get("Phone"));
						System.out.println("NewADDRE"
								+ mylist.get(mPosition).get("Address"));
					}
					myDbHelper.close();

					// A result of -1 means the insert failed and gives the generic error toast.
					// Any other value is the new row id, which is kept in pkid.
					if (triprowid == -1) {
						Toast.makeText(PortAndLandListView.this,
								R.string.toast_msg_for_exception,
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(
								PortAndLandListView.this,
								"The place has been successfully added to the trip",
								Toast.LENGTH_SHORT).show();

						pkid = triprowid;
					}
				}
			}
		}
	}

	/**
	 * This runs off the main thread. It must not touch views, so every outcome is handed to
	 * showUpdate through mHandler, once: a failed parse posts it in the catch and returns.
	 */
	private Thread loadFromServer = new Thread() {
		// start is the list size before loading, which is 0 on a fresh screen. page is set to 2
		// because this request is always for page 1.
		public void run() {

			String[] loc_array = getStoredGPS();
			String subCat = PortAndLandListView.this.getIntent()
					.getStringExtra("subCategory");
			if (orderByDistaceList != null) {
				start = orderByDistaceList.size();
			} else {
				start = 0;
			}

			if (subCat == null)
				subCat = "";

			page = 2;
			String url;
			// Same three URL shapes as the other loaders, with the page fixed at 1. fromNearby
			// uses the lat and log extras, and the other servers use the stored GPS pair.
			if (server.equals("fromNearby")) {
				url = Utils.JSONURL
						+ PortAndLandListView.this.getIntent().getStringExtra(
								"tabname") + "&page=1" + "&limit="
						+ Utils.GENERAL_LIMIT + "&lat="
						+ PortAndLandListView.this.getIntent().getStringExtra("lat") + "&lon="
						+ PortAndLandListView.this.getIntent().getStringExtra("log") + "&"
						+ "sub_category=" + subCat
						+ "&app_name=MCWINDIA_ANDROID&app_version=1.0&device_id="
						+ tm.getDeviceId();
			} else if (areaconten != null) {
				url = Utils.JSONURL + server + "&page=1" + "&limit="
						+ Utils.GENERAL_LIMIT + "&lat="
						+ loc_array[0] + "&lon=" + loc_array[1] + "&"
						+ "nh=" + subCat
						+ "&app_name=MCWINDIA_ANDROID&app_version=1.0&device_id="
						+ tm.getDeviceId();
				System.out.println("This is coming from NH server" + url);

			} else {
				url = Utils.JSONURL
						+ PortAndLandListView.this.getIntent().getStringExtra(
								"server") + "&page=1" + "&limit="
						+ Utils.GENERAL_LIMIT + "&lat="
						+ loc_array[0] + "&lon=" + loc_array[1] + "&"
						+ "sub_category=" + subCat
						+ "&app_name=MCWINDIA_ANDROID&app_version=1.0&device_id="
						+ tm.getDeviceId();
				System.out.println("This is coming from other server" + url);
			}

			System.out.println("Next : " + url);
			// The parser is chosen by the intent's server extra, not by the server field. Beaches
			// uses JsonParserForBeaches reading from a URL object; everything else uses
			// JsonParserForServiceCalls with the URL string.
			if (PortAndLandListView.this.getIntent().getStringExtra("server")
					.equals(Utils.BEACHES)) {
				System.out.println("beach entring ");
				jsonparserbeach = new JsonParserForBeaches(
						Utils.GENERALBEACH, "item", "content",
						orderByDistaceList);

				try {
					// Invoking the parser
					jsonparserbeach.startParsingUrl(
							PortAndLandListView.this, new URL(url));
					// The beach path leaves totalrecords as it was, so its more button depends
					// only on the list size.
					orderByDistaceList = jsonparserbeach.getParseResult();
					end = orderByDistaceList.size();

				} catch (Exception e) {
					mHandler.post(showUpdate);
					return;
				}
			} else {
				System.out.println("beach not entring ");
				jsonParser = new JsonParserForServiceCalls(Utils.GENERALTAG,
						"item", "content", orderByDistaceList);
				try {
					jsonParser.startParsingString(url);
					orderByDistaceList = jsonParser.getParseResult();

					end = orderByDistaceList.size();
					// totalrecords comes from the first row's totalRecords field. An empty result
					// throws here after end is already set, and the catch still posts showUpdate,
					// which finds the list empty, shows a no-results toast and finishes. A
					// non-numeric count also lands in the catch, but the list has already been
					// replaced, so it is still drawn.
					totalrecords = Integer.parseInt(orderByDistaceList.get(0).get("totalRecords"));
					System.out.println("Total checkupdate server:"+orderByDistaceList.get(0).get("totalRecords"));

				} catch (Exception e) {
					mHandler.post(showUpdate);
					return;
				}
			}

			mHandler.post(showUpdate);
		}
	};

	/**
	 * This is the local-database counterpart of loadFromServer. Any IOException or other
	 * exception sets isDBError, which makes showUpdate show a toast and close the screen.
	 */
	private Thread loadFromDatabase = new Thread() {
		// Uses the same table routing as getMoreDetailsFromDB, with the query given the current
		// list. showUpdate is posted both on success and on each failure.
		public void run() {

			try {
				myDbHelper.createDataBase();
				myDbHelper.openDataBase();

				String[] loc_array = getStoredGPS();

				if (orderByDistaceList != null) {
					start = orderByDistaceList.size();
				} else {
					start = 0;
				}

				if (tablename.equals("Mumbai_Nightlife")) {
					orderByDistaceList = myDbHelper.getNightDetails(
							loc_array[0], loc_array[1], liketype,
							orderByDistaceList);
				} else if (tablename.equals("Mumbai_Restaurants")) {
					orderByDistaceList = myDbHelper.getDiningDetails(
							loc_array[0], loc_array[1], liketype,
							orderByDistaceList);
				} else if (tablename.equals("d-Nightlife")) {
					orderByDistaceList = myDbHelper.getNightDetails(PortAndLandListView.this
							.getIntent().getStringExtra("lat"), PortAndLandListView.this
							.getIntent().getStringExtra("log"), liketype,
							orderByDistaceList);
				} else if (tablename.equals("d-NYC_Restaurant")) {
					orderByDistaceList = myDbHelper.getDiningDetails(PortAndLandListView.this
							.getIntent().getStringExtra("lat"), PortAndLandListView.this
							.getIntent().getStringExtra("log"), liketype,
							orderByDistaceList);
				} else if (tablename.equals("d-Wifi_Locations")) {
					orderByDistaceList = myDbHelper.getNewGeneralDetails(PortAndLandListView.this
							.getIntent().getStringExtra("lat"), PortAndLandListView.this
							.getIntent().getStringExtra("log"), liketype,
							orderByDistaceList, "Mumbai_Wifi");
				} else if (tablename.equals("d-Coffee_Shops")) {
					orderByDistaceList = myDbHelper.getNewGeneralDetails(PortAndLandListView.this
							.getIntent().getStringExtra("lat"), PortAndLandListView.this
							.getIntent().getStringExtra("log"), liketype,
							orderByDistaceList, Utils.COFFEE);
				} else if (tablename.equals("d-Things")) {
					orderByDistaceList = myDbHelper.getNewGeneralDetails(PortAndLandListView.this
							.getIntent().getStringExtra("lat"), PortAndLandListView.this
							.getIntent().getStringExtra("log"), liketype,
							orderByDistaceList, "NYC_Things_to_do");
				} else if (tablename.equals("d-Hotels")) {
					orderByDistaceList = myDbHelper.getNewGeneralDetails(PortAndLandListView.this
							.getIntent().getStringExtra("lat"), PortAndLandListView.this
							.getIntent().getStringExtra("log"), liketype,
							orderByDistaceList, "Mumbai_Hotel");
				} else {
					orderByDistaceList = myDbHelper.getNewGeneralDetails(
							loc_array[0], loc_array[1], liketype,
							orderByDistaceList, tablename);
				}
				// end is the size after the query. If it matches start, showUpdate hides the more
				// button.
				end = orderByDistaceList.size();
				myDbHelper.close();
				mHandler.post(showUpdate);
			} catch (IOException ioe) {
				isDBError = true;
				myDbHelper.close();
				mHandler.post(showUpdate);
			} catch (Exception sqle) {
				isDBError = true;
				myDbHelper.close();
				mHandler.post(showUpdate);
			}
		}
	};
	TextView subheader;

	/**
	 * Runs on the main thread after a loader thread ends. Button rule: start == end hides "more".
	 * A full page (at least GENERAL_LIMIT rows) shows "more" unless totalrecords equals
	 * GENERAL_LIMIT, which marks the page as the last one and also hides the b_load bar; a shorter
	 * list hides both. After that, an error or an empty list shows a toast and finishes the
	 * screen, and otherwise the list is drawn from row 0.
	 */
	private Runnable showUpdate = new Runnable() {
		@Override
		public void run() {
			// pd is null if the screen was destroyed before the thread finished.
			if (pd != null) {
				pd.dismiss();
			}

			if (start == end) {
				moreButton.setVisibility(View.INVISIBLE);
			} else if ((orderByDistaceList.size() >= Utils.GENERAL_LIMIT)
					&& (orderByDistaceList.size() != 0)) {
				if (totalrecords == Utils.GENERAL_LIMIT) {
					RelativeLayout r = (RelativeLayout) findViewById(R.id.b_load);
					r.setVisibility(View.GONE);
					moreButton.setVisibility(View.INVISIBLE);
				} else {
					moreButton.setVisibility(View.VISIBLE);
				}
			} else {
				RelativeLayout r = (RelativeLayout) findViewById(R.id.b_load);
				r.setVisibility(View.GONE);
				moreButton.setVisibility(View.INVISIBLE);
			}

			if (isDBError) {
				Toast.makeText(PortAndLandListView.this,
						R.string.newNoResults, Toast.LENGTH_LONG).show();
				finish();
			} else if (orderByDistaceList.size() == 0) {
				// server is null on the database path, so it is compared from the constant side.
				if ("Mumbai_Nightlife".equals(server)) {
					Toast.makeText(PortAndLandListView.this,
							"No records found matching your search keyword",
							Toast.LENGTH_LONG).show();
				} else if ("Mumbai_Restaurants".equals(server)) {
					Toast.makeText(PortAndLandListView.this,
							"No Restaurants found matching your search keyword",
							Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(PortAndLandListView.this,
							R.string.newNoResults, Toast.LENGTH_LONG).show();
				}
				finish();

			} else {
				upDateList(orderByDistaceList, 0);
			}
		}
	};

	/**
	 * Reloads page 1 for the current tab's service into a fresh list, behind a non-cancelable
	 * dialog. onPreExecute shows "more" and hides "previous" because the screen is going back to
	 * the first page.
	 */
	private class TabLoadTask extends AsyncTask<Void, Void, Void> {

		private final ProgressDialog dialog = new ProgressDialog(
				PortAndLandListView.this);
		ArrayList<HashMap<String, String>> orderByDistaceList_new = new ArrayList<HashMap<String, String>>();

		@Override
		protected void onPreExecute() {
			dialog.setMessage("Loading...");
			dialog.setCancelable(false);
			dialog.show();
			moreButton.setVisibility(View.VISIBLE);
			previousmoreButton.setVisibility(View.INVISIBLE);
		}

		protected Void doInBackground(Void... params) {
			try {
				String[] loc_array = getStoredGPS();
				System.out.println("size of the list==="
						+ orderByDistaceList_new.size());
				if (orderByDistaceList_new != null) {
					// start is 0 here, since orderByDistaceList_new was just created empty, so any
					// rows returned make start differ from end.
					start = orderByDistaceList_new.size();
				} else {
					start = 0;
				}

				if (subCat == null)
					subCat = "";

				// As in loadFromServer, the page is set to 2 ahead of the page-1 request, so
				// load-more asks for page 2 next.
				page = 2;
				// fromNearby uses the stored GPS pair here rather than the lat and log extras.
				// subCat is the field set by the tab click, sent as nh when areaconten is set.
				if (server.equals("fromNearby")) {
					url = Utils.JSONURL
							+ PortAndLandListView.this.getIntent()
									.getStringExtra("tabname") + "&page=1"
							+ "&limit=" + Utils.GENERAL_LIMIT + "&lat="
							+ loc_array[0] + "&lon=" + loc_array[1] + "&"
							+ "sub_category=" + subCat
							+ "&app_name=MCWINDIA_ANDROID&app_version=1.0&device_id="
							+ tm.getDeviceId();
				} else if (areaconten != null) {
					url = Utils.JSONURL + server + "&page=1" + "&limit="
							+ Utils.GENERAL_LIMIT + "&lat="
							+ loc_array[0] + "&lon=" + loc_array[1] + "&"
							+ "nh=" + subCat
							+ "&app_name=MCWINDIA_ANDROID&app_version=1.0&device_id="
							+ tm.getDeviceId();
					System.out.println("This is coming from NH server" + url);

				} else {
					url = Utils.JSONURL
							+ server + "&page=1"
							+ "&limit=" + Utils.GENERAL_LIMIT + "&lat="
							+ loc_array[0] + "&lon=" + loc_array[1] + "&"
							+ "sub_category=" + subCat
							+ "&app_name=MCWINDIA_ANDROID&app_version=1.0&device_id="
							+ tm.getDeviceId();
				}
				System.out.println("task Next : " + url);
				// The beach check reads the intent's server extra, not the tab's server.
				if (PortAndLandListView.this.getIntent()
						.getStringExtra("server").equals(Utils.BEACHES)) {
					System.out.println("beach entring ");
					jsonparserbeach = new JsonParserForBeaches(
							Utils.GENERALBEACH,
							"item", "content", orderByDistaceList_new);

					try {
						jsonparserbeach.startParsingUrl(
								PortAndLandListView.this, new URL(url));
						orderByDistaceList_new = jsonparserbeach
								.getParseResult();
						// The shared list is replaced only after a parse succeeds.
						orderByDistaceList = orderByDistaceList_new;
						end = orderByDistaceList.size();

					} catch (Exception e) {
						// A failed parse posts showUpdate to the main thread, and onPostExecute
						// still runs after this method returns.
						mHandler.post(showUpdate);
					}
				} else {
					System.out.println("beach not entring ");
					jsonParser = new JsonParserForServiceCalls(
							Utils.GENERALTAG, "item", "content",
							orderByDistaceList_new);
					try {
						jsonParser.startParsingString(url);
						orderByDistaceList_new = jsonParser.getParseResult();
						orderByDistaceList = orderByDistaceList_new;
						end = orderByDistaceList.size();
						// An empty result makes get(0) throw after end is set. The catch then
						// posts showUpdate, and showUpdate and onPostExecute both see an empty
						// list.
						totalrecords = Integer.parseInt(orderByDistaceList.get(0).get("totalRecords"));
						System.out.println("Total"+orderByDistaceList.get(0).get("totalRecords"));
					} catch (Exception e) {
						mHandler.post(showUpdate);
					}
				}
			} catch (Exception sqle) {
				Log.v("DO_TAG", "error " + sqle);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Same button rule as showUpdate, applied to the new list. The b_load bar is shown
			// again when more pages remain, since an earlier load may have hidden it.
			if (start == end) {
				System.out
						.println("invisible if" + start + end);
				moreButton.setVisibility(View.INVISIBLE);
			} else if ((orderByDistaceList_new.size() >= Utils.GENERAL_LIMIT)
					&& (orderByDistaceList_new.size() != 0)) {
				if (totalrecords == Utils.GENERAL_LIMIT){
					RelativeLayout r = (RelativeLayout) findViewById(R.id.b_load);
					r.setVisibility(View.GONE);
					System.out
					.println("invisible els if" + start + end);
					moreButton.setVisibility(View.INVISIBLE);
				} else {
					System.out
					.println("visible els " + start + end);
					RelativeLayout r = (RelativeLayout) findViewById(R.id.b_load);
					r.setVisibility(View.VISIBLE);
					moreButton.setVisibility(View.VISIBLE);
				}
			} else {
				RelativeLayout r = (RelativeLayout) findViewById(R.id.b_load);
				r.setVisibility(View.GONE);
				System.out
						.println("invisible els if" + start + end);
				moreButton.setVisibility(View.INVISIBLE);
			}

			if (isDBError) {
				Toast.makeText(PortAndLandListView.this,
						R.string.newNoResults, Toast.LENGTH_LONG).show();
				finish();
			} else if (orderByDistaceList_new.size() == 0) {
				// server has been set by the tab click, so it is compared directly here.
				if (server.equals("Mumbai_Nightlife")) {
					Toast.makeText(PortAndLandListView.this,
							"No records found matching your search keyword",
							Toast.LENGTH_LONG).show();
				} else if (server.equals("Mumbai_Restaurants")) {
					Toast.makeText(PortAndLandListView.this,
							"No Restaurants found matching your search keyword",
							Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(PortAndLandListView.this,
							R.string.newNoResults, Toast.LENGTH_LONG).show();
				}
				finish();

			} else {
				upDateList(orderByDistaceList_new, 0);
			}

			// The dialog is dismissed last, after the list is drawn or the finish call is made.
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	}

	/**
	 * Fetches the page numbered by page into a fresh list and replaces the shared list with it, so
	 * the screen holds one page at a time. Both paging buttons start this task.
	 */
	private class PageLoadTask extends AsyncTask<Void, Void, Void> {

		private final ProgressDialog dialog = new ProgressDialog(
				PortAndLandListView.this);
		ArrayList<HashMap<String, String>> orderByDistaceList_new = new ArrayList<HashMap<String, String>>();

		@Override
		protected void onPreExecute() {
			dialog.setMessage("Loading...");
			dialog.setCancelable(false);
			dialog.show();
		}

		protected Void doInBackground(Void... params) {
			try {
				// index is -1 because the list was just created empty. That value becomes the
				// selection passed to upDateList.
				index = orderByDistaceList_new.size() - 1;
				// With server null nothing is fetched, and start and end keep their earlier
				// values.
				if (server != null) {

					String[] loc_array = getStoredGPS();
					if (orderByDistaceList_new != null) {
						start = orderByDistaceList_new.size();
					} else {
						start = 0;
					}

					if (subCat == null)
						subCat = "";
					String url;
					// URL by case: fromNearby uses the tabname, lat and log extras with the subCat
					// field. areaconten sends the intent's subCategory as nh. A Restaurants title
					// or the Mumbai_Beauty_N_Spa server sends the intent's subCategory, with null
					// made empty. Anything else sends the subCat field.
					if (server.equals("fromNearby")) {
						url = Utils.JSONURL
								+ PortAndLandListView.this.getIntent()
										.getStringExtra("tabname") + "&page="
								+ page + "&limit=" + Utils.GENERAL_LIMIT
								+ "&lat="
								+ PortAndLandListView.this.getIntent().getStringExtra("lat") + "&lon="
								+ PortAndLandListView.this.getIntent().getStringExtra("log")+"&"
									+ "sub_category="+subCat
								+ "&app_name=MCWINDIA_ANDROID&app_version=1.0&device_id="
								+ tm.getDeviceId();
						System.out.println("from near by");
					} else if (areaconten != null) {
						String subCat = PortAndLandListView.this.getIntent()
						.getStringExtra("subCategory");
						url = Utils.JSONURL + server + "&page="
								+ page + "&limit=" + Utils.GENERAL_LIMIT
								+ "&lat="
								+ loc_array[0] + "&lon=" + loc_array[1] + "&"
								+ "nh=" + subCat
								+ "&app_name=MCWINDIA_ANDROID&app_version=1.0&device_id="
								+ tm.getDeviceId();
						System.out.println("This is coming from NH server"
								+ url);

					} else if(PortAndLandListView.this.getIntent().getStringExtra("listtitle").equals("Restaurants")){
						String subCat = PortAndLandListView.this.getIntent()
						.getStringExtra("subCategory");
						if (subCat == null)
							subCat = "";
						url = Utils.JSONURL+ server + "&page="
							+ page + "&limit=" + Utils.GENERAL_LIMIT
							+ "&lat="
							+ loc_array[0] + "&lon=" + loc_array[1] + "&"
							+ "sub_category=" + subCat
							+ "&app_name=MCWINDIA_ANDROID&app_version=1.0&device_id="
							+ tm.getDeviceId();

					}else if(PortAndLandListView.this.getIntent().getStringExtra("server")
			.equals("Mumbai_Beauty_N_Spa")){
						String subCat = PortAndLandListView.this.getIntent()
						.getStringExtra("subCategory");
						if (subCat == null)
							subCat = "";
						url = Utils.JSONURL+ server + "&page="
							+ page + "&limit=" + Utils.GENERAL_LIMIT
							+ "&lat="
							+ loc_array[0] + "&lon=" + loc_array[1] + "&"
							+ "sub_category=" + subCat
							+ "&app_name=MCWINDIA_ANDROID&app_version=1.0&device_id="
							+ tm.getDeviceId();

					} else {
						url = Utils.JSONURL + server + "&page="
								+ page + "&limit=" + Utils.GENERAL_LIMIT
								+ "&lat="
								+ loc_array[0] + "&lon=" + loc_array[1] + "&"
								+ "sub_category=" + subCat
								+ "&app_name=MCWINDIA_ANDROID&app_version=1.0&device_id="
								+ tm.getDeviceId();
					}
					System.out.println("720" + url);
					// Beaches selects the GENERALBEACH tag, but both cases use
					// JsonParserForServiceCalls with the URL string.
					if (PortAndLandListView.this.getIntent()
							.getStringExtra("server").equals(Utils.BEACHES)) {
						System.out.println("beach entring ");
						jsonParser = new JsonParserForServiceCalls(
								Utils.GENERALBEACH, "item",
								"content", orderByDistaceList_new);
					} else {
						System.out.println("beach not entring ");
						jsonParser = new JsonParserForServiceCalls(
								Utils.GENERALTAG,
								"item", "content", orderByDistaceList_new);
					}
					try {
						System.out.println("enter check");
						jsonParser.startParsingString(url);
						orderByDistaceList_new = jsonParser.getParseResult();
						orderByDistaceList = orderByDistaceList_new;
						end = orderByDistaceList.size();
						System.out.println("end value =="+end+"  "+"start value=="+start	);
						// page advances only when rows came back. Example: requesting page 3 and
						// getting 10 rows gives page 4, while an empty reply leaves page at 3, so
						// the next "more" click asks for page 3 again.
						if (end > start) {
							page++;
							System.out.println("page value== "+page);
						}
					} catch (Exception e) {
						// A failed parse is only printed. The list and page stay unchanged, and
						// end keeps its value from the previous load.
						System.out.println(e.toString());

					}
				}
			} catch (Exception sqle) {
				Log.v("DO_TAG", "error " + sqle);
			}
			return null;
		}
@Override
protected void onPostExecute(Void result) {
	// start == end means the reply had no rows. "more" is hidden, "previous" stays only while a
	// page before the current one exists, and a no-more-records toast is shown.
	if (start == end) {
		RelativeLayout r = (RelativeLayout) findViewById(R.id.b_load);
		// page names the next page to fetch, so page 1 is on screen while page is 2.
		previousmoreButton.setVisibility(page > 2 ? View.VISIBLE : View.INVISIBLE);
		moreButton.setVisibility(View.INVISIBLE);
		Toast.makeText(getApplicationContext(), R.string.newNoMoreRecords,
				Toast.LENGTH_SHORT).show();
	} else {
		System.out.println("The order by dis val"+orderByDistaceList.size());
		// On a full page, totalrecords equal to GENERAL_LIMIT marks it as the last page, so "more"
		// is hidden and "previous" shown; otherwise "more" is shown. A short page is always the
		// last one, so "more" is hidden and "previous" shown.
		if ((orderByDistaceList.size() >= Utils.GENERAL_LIMIT)&& (orderByDistaceList.size() != 0)) {
			if (totalrecords==Utils.GENERAL_LIMIT){
				RelativeLayout r = (RelativeLayout) findViewById(R.id.b_load);
				moreButton.setVisibility(View.INVISIBLE);
				previousmoreButton.setVisibility(View.VISIBLE);
			}else{
				System.out.println("Enter here more button");
				moreButton.setVisibility(View.VISIBLE);
			}
		} else {
			RelativeLayout r = (RelativeLayout) findViewById(R.id.b_load);
			previousmoreButton.setVisibility(View.VISIBLE);
			moreButton.setVisibility(View.INVISIBLE);
		}
	}
	// An empty result leaves the old adapter in place, since that adapter holds its own reference
	// to the earlier page's list.
	if(orderByDistaceList.size() !=0){
		upDateList(orderByDistaceList, index);
	}
	if (dialog.isShowing()) {
		dialog.dismiss();
	}
}
}

}
