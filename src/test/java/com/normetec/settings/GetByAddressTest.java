/*
 * Checks choosing a location by address. The main test opens GetByAddress from Index's location
 * button twice, searching once by the keyboard action and once by the search button, and picks the
 * first result. It then checks the coordinates saved in "twitprefs", that the address is stored
 * only once among saved locations, and that a fresh Index passes the new coordinates to web links
 * and to coffee-list distances. The other tests check that multi-word addresses keep their full
 * longitude and that blank and unknown addresses are reported.
 */
package com.normetec.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.normetec.Index;
import com.normetec.R;
import com.normetec.TestSupport;
import com.normetec.dbcallsfromnativelibs.CommonDBCalls;
import com.normetec.generaldbcalls.PortAndLandListView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GetByAddressTest {

	@Test
	public void choosingAnAddressMovesTheHomeScreenOnceSaved() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		TestSupport.startServer();
		Index home = Robolectric.setupActivity(Index.class);
		home.findViewById(R.id.loc_button).performClick();
		Intent open = shadowOf(home).getNextStartedActivity();
		// Two rounds with the same address cover both ways to search and show that choosing one
		// place twice stores it once.
		for (int round = 0; round < 2; round++) {
			GetByAddress screen = Robolectric.buildActivity(GetByAddress.class, open).setup().get();
			EditText address = (EditText) screen.findViewById(R.id.keyword);
			TestSupport.assertReadable(address);
			address.setText("linking road");
			if (round == 0) {
				address.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
			} else {
				screen.findViewById(R.id.search_bt).performClick();
			}
			ListView list = screen.getListView();
			TestSupport.until(() -> list.getAdapter() != null);
			// populateItems lays out the list's children so that getChildAt returns rows.
			shadowOf(list).populateItems();
			assertEquals("Linking Road, Bandra West, Mumbai, Maharashtra, India",
					((TextView) list.getChildAt(0).findViewById(R.id.city)).getText().toString());
			list.getChildAt(0).performClick();
			assertEquals("Your location has been changed", ShadowToast.getTextOfLatestToast());
			// Choosing a row toasts and closes the screen.
			assertTrue(screen.isFinishing());
		}

		SharedPreferences prefs = home.getSharedPreferences("twitprefs", Context.MODE_PRIVATE);
		assertEquals("19.065234", prefs.getString("lat", null));
		assertEquals("72.834193", prefs.getString("long", null));
		CommonDBCalls db = new CommonDBCalls(home);
		db.openDataBase();
		int saved = 0;
		// After two rounds, exactly one saved row starting with "Linking Road" shows the repeat
		// choice was not stored again.
		for (HashMap<String, String> row : db.getAllSavedLocationFromDB("19", "72", prefs)) {
			if (row.get("city").startsWith("Linking Road")) {
				saved++;
			}
		}
		db.close();
		assertEquals(1, saved);

		// A fresh Index reads the saved location, so its tiles use 19.065234, 72.834193.
		Index after = Robolectric.setupActivity(Index.class);
		after.findViewById(R.id.index_12).performClick();
		// index_12 and index_40 send URLs with differently named query parameters, lat/lon and
		// latitude/longitude.
		assertTrue(shadowOf(after).getNextStartedActivity().getExtras().getString("url")
				.contains("lat=19.065234&lon=72.834193"));
		after.findViewById(R.id.index_40).performClick();
		assertTrue(shadowOf(after).getNextStartedActivity().getExtras().getString("url")
				.contains("latitude=19.065234&longitude=72.834193"));
		after.findViewById(R.id.index_7).performClick();
		ListView coffee = Robolectric.buildActivity(PortAndLandListView.class,
				shadowOf(after).getNextStartedActivity()).setup().get().getListView();
		TestSupport.until(() -> coffee.getAdapter() != null);
		Map<?, ?> nearest = (Map<?, ?>) coffee.getAdapter().getItem(0);
		// The expected distance is recomputed with StubServer.distanceKm from the new location to
		// the first row's coordinates and formatted with two decimals in Locale.US, so a default
		// locale with a decimal comma cannot break the match.
		assertEquals(String.format(Locale.US, "%.2f km", StubServer.distanceKm(19.065234, 72.834193,
				Double.parseDouble((String) nearest.get("Latitude")), Double.parseDouble((String) nearest.get("Longitude")))),
				nearest.get("distance"));
	}

	@Test
	public void addressesOfSeveralWordsKeepTheirWholeLongitude() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		TestSupport.startServer();
		// Expected longitudes keep every digit, such as 72.8346543 with seven decimals, so a
		// several-word address must not lose or cut its longitude.
		String[][] places = { { "Mahim", "72.8423" }, { "Gateway of India", "72.8346543" } };
		for (String[] place : places) {
			GetByAddress screen = Robolectric.setupActivity(GetByAddress.class);
			((EditText) screen.findViewById(R.id.keyword)).setText(place[0]);
			screen.findViewById(R.id.search_bt).performClick();
			ListView list = screen.getListView();
			// Finishing also ends the wait, since a failed lookup closes the screen; the assertion
			// then names the address that got no result.
			TestSupport.until(() -> list.getAdapter() != null || screen.isFinishing());
			assertTrue("no result for " + place[0], list.getAdapter() != null);
			shadowOf(list).populateItems();
			assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.city)).getText().toString().startsWith(place[0]));
			list.getChildAt(0).performClick();
			assertEquals(place[1], screen.getSharedPreferences("twitprefs", Context.MODE_PRIVATE).getString("long", null));
		}
	}

	@Test
	public void emptyAndUnknownAddressesAreReported() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		TestSupport.startServer();
		GetByAddress screen = Robolectric.setupActivity(GetByAddress.class);
		EditText address = (EditText) screen.findViewById(R.id.keyword);
		address.setText("   ");
		screen.findViewById(R.id.search_bt).performClick();
		// Spaces-only input counts as empty and gets a toast instead of a search.
		assertEquals("Please enter an address", ShadowToast.getTextOfLatestToast());

		address.setText("Baker Street London");
		address.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		TestSupport.until(screen::isFinishing);
		// An address with no usable result finishes the screen with the newlocationError toast.
		assertEquals(screen.getString(R.string.newlocationError), ShadowToast.getTextOfLatestToast());
	}
}
