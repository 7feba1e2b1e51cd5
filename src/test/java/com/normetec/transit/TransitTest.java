/*
 * Checks each transit screen against the local server started before every test: what it lists,
 * how it pages, and which screen and extras a tap opens. The helpers tap a view and take the
 * intent it started, wait for a screen to set its list adapter, and read rows either as HashMap
 * items or as inflated views. The nearby tests first store a position as lat and long strings in
 * the twitprefs preferences. The offline cases point HTTP at a proxy on a just-freed local port so
 * requests fail, and clear those properties in finally so later requests reach the server.
 */
package com.normetec.transit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.normetec.R;
import com.normetec.TestSupport;

import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TransitTest {

	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void server() {
		// Started before each test so every screen's request has something to answer it.
		TestSupport.startServer();
	}

	/**
	 * Robolectric's getNextStartedActivity removes the intent from the started queue, so each call
	 * yields the next intent, or null if the tap started nothing.
	 */
	private static Intent started(Activity screen, View tapped) {
		tapped.performClick();
		return shadowOf(screen).getNextStartedActivity();
	}

	/**
	 * A screen sets its adapter only once its request has answered, so this waits with
	 * TestSupport.until rather than reading the adapter straight after setup.
	 */
	private static ListAdapter loaded(ListView list) {
		TestSupport.until(() -> list.getAdapter() != null);
		return list.getAdapter();
	}

	/**
	 * Rows are HashMaps keyed by column name; a missing name makes toString throw, which fails the
	 * test.
	 */
	private static String field(ListAdapter adapter, int row, String name) {
		return ((HashMap<?, ?>) adapter.getItem(row)).get(name).toString();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Builds the extras the stop detail screen is started with, all four as strings, in the same
	 * form the list screens put them in.
	 */
	private static Intent stop(String id, String name, String lat, String lon) {
		return new Intent().putExtra("id", id).putExtra("name", name).putExtra("lat", lat).putExtra("lon", lon);
	}

	@Test
	public void menuTilesOpenTheirScreens() {
		TransitLandingPage menu = Robolectric.buildActivity(TransitLandingPage.class).setup().get();
		// Each tile is tapped and its intent read straight away, since started takes the next
		// intent in the queue.
		assertEquals(NearByStopList.class.getName(), started(menu, menu.findViewById(R.id.six_one)).getComponent().getClassName());
		assertEquals(AllStops.class.getName(), started(menu, menu.findViewById(R.id.six_two)).getComponent().getClassName());
		Intent taxi = started(menu, menu.findViewById(R.id.six_three));
		Intent auto = started(menu, menu.findViewById(R.id.six_four));
		assertEquals(Autofare.class.getName(), taxi.getComponent().getClassName());
		// Taxi and auto both open Autofare and differ only in their extras: mode 1 with title Taxi
		// Fare, and mode 0 with title Auto Fare.
		assertEquals("1 Taxi Fare 0 Auto Fare", taxi.getStringExtra("mode") + " " + taxi.getStringExtra("title") + " "
				+ auto.getStringExtra("mode") + " " + auto.getStringExtra("title"));
	}

	@Test
	public void nearbyStopsPageByPageAndOpenRoutesAndStops() {
		// The stored position is exactly Sion Circle's, so that stop should come first with the
		// smallest distance.
		app.getSharedPreferences("twitprefs", Context.MODE_PRIVATE).edit().putString("lat", "19.043").putString("long", "72.8625").commit();
		NearByStopList screen = Robolectric.buildActivity(NearByStopList.class).setup().get();
		ListView list = screen.getListView();
		ListAdapter page1 = loaded(list);
		// A page holds 15 rows, and each adjacent pair is checked to be in ascending order of the
		// raw distance field.
		assertEquals(15, page1.getCount());
		for (int i = 1; i < 15; i++) {
			assertTrue(Double.parseDouble(field(page1, i - 1, "distance")) <= Double.parseDouble(field(page1, i, "distance")));
		}
		View row = page1.getView(0, null, list);
		// The stop at the stored position shows Nearby in place of a figure, while farther rows
		// show kilometres with two decimals, such as 1.17 km at row 5.
		assertEquals("Sion Circle Nearby", text(row, R.id.stop_name) + " " + text(row, R.id.distance));
		View third = row.findViewById(R.id.bt_three);
		assertEquals("7L", ((TextView) third).getText().toString());
		// Route buttons are coloured by route; 7L gives rgb(230, 140, 0).
		assertEquals(Color.rgb(230, 140, 0), ((ColorDrawable) third.getBackground()).getColor());
		assertEquals("1.17 km", text(page1.getView(5, null, list), R.id.distance));

		// A route button opens that route's stop list and carries the row's stop name; a tap
		// elsewhere on the row opens the stop detail.
		Intent route = started(screen, third);
		assertEquals(StopNameList.class.getName(), route.getComponent().getClassName());
		assertEquals("7L Sion Circle", route.getStringExtra("route_id") + " " + route.getStringExtra("stop_name"));
		Intent detail = started(screen, row);
		assertEquals(StopDetail_homelist_transit.class.getName(), detail.getComponent().getClassName());
		assertEquals("1006 Sion Circle 19.043 72.8625", detail.getStringExtra("id") + " " + detail.getStringExtra("name")
				+ " " + detail.getStringExtra("lat") + " " + detail.getStringExtra("lon"));

		// The last page is short: the rows are added and there is nothing more to load.
		screen.findViewById(R.id.loadmore).performClick();
		// Paging replaces the adapter object, so the wait is for a different adapter rather than
		// for a count.
		TestSupport.until(() -> list.getAdapter() != page1);
		// 18 is the 15 rows of page 1 plus the 3 on the short last page.
		assertEquals(18, list.getAdapter().getCount());
		assertEquals(View.GONE, screen.findViewById(R.id.loadmore).getVisibility());
		// Previous shows page 1 again, once.
		ListAdapter page2 = list.getAdapter();
		screen.findViewById(R.id.previousloadmore).performClick();
		TestSupport.until(() -> list.getAdapter() != page2);
		// Back to page 1 alone: 15 rows led by Sion Circle, and Load more is shown again because
		// another page follows.
		assertEquals(15, list.getAdapter().getCount());
		assertEquals("Sion Circle", field(list.getAdapter(), 0, "stop_name"));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.loadmore).getVisibility());
	}

	/** Runs a paging button's request to its end; with offline set, through a port nothing listens on. */
	private static void page(View button, boolean offline) throws Exception {
		// Binding port 0 and closing the socket yields a local port that nothing is listening on,
		// so a proxy pointed there refuses connections.
		ServerSocket free = new ServerSocket(0);
		free.close();
		if (offline) {
			// http.proxyHost and http.proxyPort are the standard Java properties that route plain
			// HTTP through a proxy, so the request fails to connect.
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(free.getLocalPort()));
		}
		try {
			button.performClick();
			// The paging request shows a dialog while it runs, so that dialog closing marks the
			// end of the request, whether it succeeded or failed.
			TestSupport.until(() -> !ShadowDialog.getLatestDialog().isShowing());
		} finally {
			// These are cleared even when the wait fails, so later requests in this test and in
			// others still reach the server.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}

	@Test
	public void previousAfterAFailedPageShowsPageOneAndRowsKeepTheirStops() throws Exception {
		app.getSharedPreferences("twitprefs", Context.MODE_PRIVATE).edit().putString("lat", "19.043").putString("long", "72.8625").commit();
		NearByStopList screen = Robolectric.buildActivity(NearByStopList.class).setup().get();
		ListView list = screen.getListView();
		loaded(list);
		View more = screen.findViewById(R.id.loadmore);
		View back = screen.findViewById(R.id.previousloadmore);
		page(more, true); // nothing added: previous shows page 1 again, not an empty page 0
		page(back, false);
		assertEquals(15, list.getAdapter().getCount());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.b_load).getVisibility());
		// Page 2 now loads for real, giving 18 rows, before the previous page is asked for
		// offline.
		page(more, false);
		page(back, true); // a failed previous leaves the 18 rows, and each opens its own stop
		ListAdapter rows = list.getAdapter();
		assertEquals(18, rows.getCount());
		assertEquals(field(rows, 17, "stop_name"), started(screen, rows.getView(17, null, list)).getStringExtra("name"));
	}

	@Test
	public void allRoutesOpenTheirStops() {
		AllStops screen = Robolectric.buildActivity(AllStops.class).setup().get();
		ListView list = screen.getListView();
		ListAdapter routes = loaded(list);
		// There are five routes. Row 4 is A-1: its number is on the coloured button and its two
		// endpoints form the name.
		assertEquals(5, routes.getCount());
		View row = routes.getView(4, null, list);
		assertEquals("A-1 Mahim - Kurla Depot", text(row, R.id.bt_one) + " " + text(row, R.id.route_name));
		assertEquals(Color.rgb(120, 50, 160), ((ColorDrawable) row.findViewById(R.id.bt_one).getBackground()).getColor());
		Intent stops = started(screen, row);
		// The route row passes its name under the same stop_name key that the nearby list uses for
		// a stop name.
		assertEquals("A-1 Mahim - Kurla Depot", stops.getStringExtra("route_id") + " " + stops.getStringExtra("stop_name"));
	}

	@Test
	public void stopsOfARouteInOrderOpenTheStopDetail() {
		// The list comes back in route order starting at Dadar TT, not starting at the stop named
		// in the extras.
		StopNameList screen = Robolectric.buildActivity(StopNameList.class,
				new Intent().putExtra("route_id", "7L").putExtra("stop_name", "Koliwada")).setup().get();
		ListView list = screen.getListView();
		ListAdapter stops = loaded(list);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < stops.getCount(); i++) {
			names.append(field(stops, i, "stop_name")).append(';');
		}
		assertEquals("Dadar TT;Koliwada;Sion Circle;Kurla Station;Nehru Nagar;Pestom Sagar;Ghatkopar Depot;", names.toString());
		// Position 1 is Koliwada, and its id and coordinates are what the detail screen receives.
		list.performItemClick(stops.getView(1, null, list), 1, 1);
		Intent detail = shadowOf(screen).getNextStartedActivity();
		assertEquals(StopDetail_homelist_transit.class.getName(), detail.getComponent().getClassName());
		assertEquals("1018 Koliwada 19.0375 72.868", detail.getStringExtra("id") + " " + detail.getStringExtra("name")
				+ " " + detail.getStringExtra("lat") + " " + detail.getStringExtra("lon"));
	}

	@Test
	public void stopDetailMapsTheStopAndListsItsRoutes() throws Exception {
		StopDetail_homelist_transit screen = Robolectric.buildActivity(StopDetail_homelist_transit.class,
				stop("1006", "Sion Circle", "19.043", "72.8625")).setup().get();
		MapView map = (MapView) screen.findViewById(R.id.mapView);
		// Positions are held in microdegrees, so 19.043 gives 19043000; a delta of 1 allows for
		// rounding.
		assertEquals(19043000, map.getMapCenter().getLatitudeE6(), 1);
		assertEquals(72862500, map.getMapCenter().getLongitudeE6(), 1);
		assertEquals(17, map.getZoomLevel());
		ItemizedOverlay<?> marker = (ItemizedOverlay<?>) map.getOverlays().get(0);
		assertEquals(19043000, marker.getItem(0).getPoint().getLatitudeE6(), 1);
		assertEquals(72862500, marker.getItem(0).getPoint().getLongitudeE6(), 1);
		// onTap is protected, so it is reached by reflection; getDeclaredMethod finds it only if
		// the overlay's own class declares it.
		Method tap = marker.getClass().getDeclaredMethod("onTap", int.class); // the app's own overlay
		tap.setAccessible(true);
		// Tapping the one marker is handled, returns true, and toasts the stop's name.
		assertEquals(true, tap.invoke(marker, 0));
		assertEquals("Sion Circle", ShadowToast.getTextOfLatestToast());

		ListView list = (ListView) screen.findViewById(R.id.listv);
		ListAdapter routes = loaded(list);
		// Three routes serve this stop. The third is 7L, and its button opens that route's stops
		// with this stop's name.
		assertEquals(3, routes.getCount());
		View row = routes.getView(2, null, list);
		assertEquals("7L Dadar - Ghatkopar Depot", text(row, R.id.colourbtone) + " " + text(row, R.id.tone));
		Intent stops = started(screen, row.findViewById(R.id.colourbtone));
		assertEquals("7L Sion Circle", stops.getStringExtra("route_id") + " " + stops.getStringExtra("stop_name"));
	}

	/** Offline, the request fails (the way out leads to a port nothing listens on); each screen says so and OK closes it. */
	@Test
	public void eachScreenOfflineShowsNoConnectionAndOkClosesIt() throws Exception {
		// With no active network each screen shows its No Connection alert, and the proxy makes
		// the request itself fail as well.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		ServerSocket free = new ServerSocket(0);
		free.close();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(free.getLocalPort()));
		try {
			Class<?>[] screens = { NearByStopList.class, AllStops.class, StopNameList.class, StopDetail_homelist_transit.class };
			for (Class<?> type : screens) {
				// One intent carries every extra that any of the four screens reads, so the same
				// intent can start each of them.
				Intent intent = stop("1006", "Sion Circle", "19.043", "72.8625").putExtra("route_id", "44");
				Activity screen = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
				AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
				assertEquals("No Connection", shadowOf(alert).getTitle().toString());
				// The last ProgressDialog shown is taken as the screen's loading dialog, which has
				// to close even though the request failed.
				ProgressDialog wait = null;
				for (Dialog shown : ShadowDialog.getShownDialogs()) {
					wait = shown instanceof ProgressDialog ? (ProgressDialog) shown : wait;
				}
				ProgressDialog loading = wait;
				TestSupport.until(() -> !loading.isShowing());
				// The three ListActivity screens keep their list in the activity, while the stop
				// detail uses listv; either way no adapter is set after the failure.
				assertNull(screen instanceof ListActivity ? ((ListActivity) screen).getListView().getAdapter()
						: ((ListView) screen.findViewById(R.id.listv)).getAdapter());
				// OK on the alert finishes the screen, and the wait polls isFinishing rather than
				// reading it once.
				alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
				TestSupport.until(screen::isFinishing);
				assertFalse(alert.isShowing());
			}
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}
}
