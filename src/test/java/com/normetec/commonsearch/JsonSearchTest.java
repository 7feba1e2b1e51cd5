/*
 * Tests the search results screen in two further uses. Adding a result to a trip works once and a
 * second add is refused. A keyword with no match makes the screen say so and close.
 */
package com.normetec.commonsearch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.normetec.R;
import com.normetec.TestSupport;
import com.normetec.trips.SearchAndAddTripPlaces;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JsonSearchTest {

	@Test
	public void tripSearchAddsAResultToTheTripOnce() {
		// Mounted storage lets the trip table be written when a result is added.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		TestSupport.startServer();
		SearchAndAddTripPlaces trips = Robolectric.setupActivity(SearchAndAddTripPlaces.class);
		TestSupport.assertReadable((EditText) trips.findViewById(R.id.keyword));
		((EditText) trips.findViewById(R.id.keyword)).setText("leopold");
		trips.findViewById(R.id.search).performClick();
		JsonSearch results = Robolectric.buildActivity(JsonSearch.class,
				shadowOf(trips).getNextStartedActivity()).setup().get();
		ListView list = results.getListView();
		TestSupport.until(() -> list.getAdapter() != null);
		// Children are laid out so the first row's add button can be found and clicked.
		shadowOf(list).populateItems();
		View add = list.getChildAt(0).findViewById(R.id.addtrip);
		assertEquals(View.VISIBLE, add.getVisibility());
		add.performClick();
		assertEquals("The place has been successfully added to the trip", ShadowToast.getTextOfLatestToast());
		// The same result added again must be refused rather than stored twice.
		add.performClick();
		assertEquals("This is already found in your Trips", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noMatchSaysSoAndCloses() {
		TestSupport.startServer();
		Intent open = new Intent(RuntimeEnvironment.getApplication(), JsonSearch.class).putExtra("keyword", "zzqx");
		JsonSearch results = Robolectric.buildActivity(JsonSearch.class, open).setup().get();
		// No adapter is awaited here; the screen is done once it finishes, and then the toast is
		// read.
		TestSupport.until(results::isFinishing);
		assertEquals(results.getString(R.string.newNoResults), ShadowToast.getTextOfLatestToast());
	}
}
