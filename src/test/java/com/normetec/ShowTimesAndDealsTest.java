/*
 * Checks the show-times and deals lists reached from home tiles, and checks that each says so and
 * closes when nothing matches. load opens a tile's screen and waits for either outcome, and text
 * reads a view out of a freshly built row. saysNoResults checks the closing path.
 */
package com.normetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.normetec.deals.DealsList;
import com.normetec.movies.MovieList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShowTimesAndDealsTest {

	/** Opens the screen of a home tile and waits until it shows rows or closes. */
	static <T extends ListActivity> T load(int tile, Class<T> type) {
		T screen = HomeTileScreensTest.open(IndexTest.startIndex(), tile, type);
		// Waiting on either condition lets one helper serve both a filled list and a screen that
		// finishes with no rows; waiting on the adapter alone would time out in the second case.
		TestSupport.until(() -> screen.getListView().getAdapter() != null || screen.isFinishing());
		return screen;
	}

	static String text(ListActivity screen, int row, int id) {
		// The row is built from the adapter rather than read from laid-out children.
		View view = screen.getListView().getAdapter().getView(row, null, screen.getListView());
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static void saysNoResults(ListActivity screen) {
		assertTrue(screen.isFinishing());
		assertEquals(screen.getString(R.string.newNoResults), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void moviesShowTheRegionsShowTimesOrSayThereAreNone() {
		TestSupport.startServer();
		MovieList movies = load(R.id.index_13, MovieList.class);
		assertEquals(3, movies.getListView().getAdapter().getCount());
		assertEquals("Harbour Lights", text(movies, 0, R.id.movie));
		assertEquals("Cinema One, Lower Parel", text(movies, 0, R.id.theatre));
		assertEquals("12:00, 21:15", text(movies, 0, R.id.times));
		// The region is a static on Utils, so it is reset in finally; otherwise a failure here
		// would leave later tests asking for the other region.
		Utils.Movies_region_code = "CHENNAI";
		try {
			saysNoResults(load(R.id.index_13, MovieList.class));
		} finally {
			Utils.Movies_region_code = "MUMBAI";
		}
	}

	@Test
	public void dealsNearTheStoredPlaceNearestFirstOpenTheirPage() {
		TestSupport.startServer();
		DealsList deals = load(R.id.index_32, DealsList.class);
		ListAdapter rows = deals.getListView().getAdapter();
		assertEquals(4, rows.getCount());
		assertEquals("20% off spa treatments", text(deals, 0, R.id.title));
		assertEquals("3.5 km", text(deals, 0, R.id.dis));
		assertEquals("Free coffee with breakfast", text(deals, 3, R.id.title));
		// Row 1 opens the shared web screen with the deal detail URL followed by that deal's id.
		Intent page = HomeTileScreensTest.tapRow(deals, 1);
		assertEquals(HomeTileScreensTest.WEB, page.getComponent().getClassName());
		assertEquals(Utils.DEAL_DETAIL_URL + "id=201", page.getStringExtra("url"));

		// Far from every deal (still inside the city's box).
		RuntimeEnvironment.getApplication().getSharedPreferences("twitprefs", Context.MODE_PRIVATE).edit()
				.putString("lat", "19.9").putString("long", "73.7").commit();
		// With the stored place moved, a fresh home screen and deals screen must find nothing and
		// close.
		saysNoResults(load(R.id.index_32, DealsList.class));
	}
}
