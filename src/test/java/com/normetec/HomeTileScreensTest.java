/*
 * Drives the home screen's menu tiles under Robolectric and checks which screen and extras each
 * tap starts. The helper open clicks a tile and builds the started activity from the recorded
 * intent, so a test can walk from the home screen into a menu and on into its rows. tapRow does
 * the same for list rows. Each started intent is taken off the shadow's queue as it is read, so
 * every tap is checked before the next one is made.
 */
package com.normetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.normetec.airports.AirPorts;
import com.normetec.beauty.Beauty;
import com.normetec.dining.Dining;
import com.normetec.news.News;
import com.normetec.sports.Sports;
import com.normetec.tourism.TourismLandingPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTileScreensTest {

	/**
	 * Class names compared with the component of a started intent; most menu rows end in one of
	 * these two screens.
	 */
	static final String LIST = "com.normetec.generaldbcalls.PortAndLandListView";
	static final String WEB = "com.normetec.generalwebviews.WebViewForAUrl";
	/**
	 * The first four cells of the six-tile menu layout. Tourism uses all four, while dining uses
	 * six_one directly and SIX[1] to SIX[3] for its three kind lists.
	 */
	static final int[] SIX = { R.id.six_one, R.id.six_two, R.id.six_three, R.id.six_four };

	/** Taps a home tile (or a tile of a menu) and opens the screen that it started. */
	static <T extends Activity> T open(Activity from, int tile, Class<T> type) {
		from.findViewById(tile).performClick();
		// getNextStartedActivity removes the intent that the click recorded. setup takes the new
		// activity through create, start and resume, so its views and list are ready on return.
		return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	/** Taps a row of a list screen and gives the intent that it started. */
	static Intent tapRow(ListActivity screen, int row) {
		ListView list = screen.getListView();
		// A fresh row view is built from the adapter because the list's children may not be laid
		// out yet; row is passed as both the position and the id.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		return shadowOf(screen).getNextStartedActivity();
	}

	/**
	 * Fails unless the intent targets the shared list screen and carries the given table name in
	 * its server extra.
	 */
	static void opensList(Intent started, String server) {
		assertEquals(LIST, started.getComponent().getClassName());
		assertEquals(server, started.getStringExtra("server"));
	}

	@Test
	public void tileMenusOpenTheirListsAndDiningItsRestaurantLists() {
		Index index = IndexTest.startIndex();
		TourismLandingPage tourism = open(index, R.id.index_3, TourismLandingPage.class);
		String[] tourismLists = { Utils.ATTRACTION, Utils.MUSEUMS, Utils.INFORMATION, Utils.HELPLINE };
		for (int k = 0; k < 4; k++) {
			tourism.findViewById(SIX[k]).performClick();
			opensList(shadowOf(tourism).getNextStartedActivity(), tourismLists[k]);
		}

		Dining dining = open(index, R.id.index_4, Dining.class);
		dining.findViewById(R.id.six_one).performClick();
		opensList(shadowOf(dining).getNextStartedActivity(), Utils.ZOMATO_RESTAURANT);
		// With k = 0 the loop taps six_two and expects the first kind row to be "By Category -
		// American". The first row of every kind list opens the restaurant list, narrowed by that
		// row's text in the sub extra.
		String[] firstRows = { "By Category - American", "By Food Type - Street Food", "By Area - Airoli" };
		for (int k = 0; k < 3; k++) {
			ConstantListView kinds = open(dining, SIX[k + 1], ConstantListView.class);
			// More than five kinds shows the list was filled, not just built.
			assertTrue(kinds.getListView().getAdapter().getCount() > 5);
			Intent sub = tapRow(kinds, 0);
			opensList(sub, Utils.ZOMATO_RESTAURANT);
			assertEquals(firstRows[k], sub.getStringExtra("sub"));
		}
	}

	@Test
	public void listMenusOpenTheirListsPagesAndApps() {
		Index index = IndexTest.startIndex();
		Sports sports = open(index, R.id.index_34, Sports.class);
		String[] sportsLists = { Utils.SPORTS_CLUBS, Utils.GOLF, Utils.TENNIS, Utils.REC_CRICKET_COACHING,
				Utils.BADMINTON, Utils.KARATE, Utils.REC_KICKBOXING };
		// Counting the rows first means a new sports row cannot slip in unchecked.
		assertEquals(sportsLists.length, sports.getListView().getAdapter().getCount());
		for (int k = 0; k < sportsLists.length; k++) {
			opensList(tapRow(sports, k), sportsLists[k]);
		}

		AirPorts airports = open(index, R.id.index_15, AirPorts.class);
		String[] airportLists = { Utils.AIRPORT_LOCATIONS, Utils.AIRPORT_AIRLINES, Utils.AIRPORT_FOOD_SHOPPING,
				Utils.AIRPORT_HOTELS, Utils.AIRPORT_GROUND_TRANSPORT, Utils.AIRPORT_TAXI, Utils.AIRPORT_PARKING };
		for (int k = 0; k < airportLists.length; k++) {
			opensList(tapRow(airports, k), airportLists[k]);
		}
		// The eighth airport row opens the web screen with Utils.MAJOR_AIRPORT as its url, not a
		// list.
		Intent map = tapRow(airports, 7);
		assertEquals(WEB, map.getComponent().getClassName());
		assertEquals(Utils.MAJOR_AIRPORT, map.getStringExtra("url"));

		News news = open(index, R.id.index_39, News.class);
		String[] sites = { Utils.NDTVURL, Utils.IBNLIVEURL, Utils.TOIURL, Utils.ONEINDIAURL, Utils.HINDUURL };
		for (int k = 0; k < sites.length; k++) {
			Intent page = tapRow(news, k);
			assertEquals(WEB, page.getComponent().getClassName());
			assertEquals(sites[k], page.getStringExtra("url"));
		}

		// Delhi's app is installed, Bengaluru's is not: the one opens, the other's store page.
		cities cities = open(index, R.id.index_1, cities.class);
		// Registering a launcher match for this ACTION_MAIN intent, limited to the Delhi package,
		// makes the shadow package manager report that app as installed; nothing is registered for
		// Bengaluru.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(Utils.Delhi_App);
		ResolveInfo delhi = new ResolveInfo();
		delhi.activityInfo = new ActivityInfo();
		delhi.activityInfo.packageName = Utils.Delhi_App;
		delhi.activityInfo.name = Utils.Delhi_App + ".Index";
		shadowOf(cities.getPackageManager()).addResolveInfoForIntent(main, delhi);
		// Row 0 is Bengaluru, so its tap gives a market details URI; row 1 is Delhi and gives an
		// intent into that package.
		assertEquals("market://details?id=" + Utils.Bengaluru_App, tapRow(cities, 0).getDataString());
		assertEquals(Utils.Delhi_App, tapRow(cities, 1).getComponent().getPackageName());
	}

	@Test
	public void beautyTileShowsTheBeautyAndSpaList() {
		TestSupport.startServer();
		Beauty beauty = open(IndexTest.startIndex(), R.id.index_11, Beauty.class);
		// The list fills in the background, so the wait needs both an adapter and at least one row
		// before the header and the count are read.
		TestSupport.until(() -> beauty.getListView().getAdapter() != null && beauty.getListView().getAdapter().getCount() > 0);
		assertEquals("Beauty & Spa", ((TextView) beauty.findViewById(R.id.listheader)).getText().toString());
		assertEquals(3, beauty.getListView().getAdapter().getCount());
	}
}
