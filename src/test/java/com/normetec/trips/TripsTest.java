/*
 * Walks through trip planning from My Stuff. The trips screen opens a place search carrying the
 * trip name, and a category there opens a list of places served by the local server. Each place's
 * add button stores that place in the trip, and pausing and resuming the trips screen shows what
 * was stored. A second test checks that a browse row starts the list with its server key while the
 * app targets Android 7.
 */
package com.normetec.trips;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.normetec.R;
import com.normetec.TestSupport;
import com.normetec.generaldbcalls.PortAndLandListView;
import com.normetec.mystuff.MyStuff;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TripsTest {

	@Test
	public void placesAddedFromAListInTripModeShowInTheTripAndCanBeRemoved() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		TestSupport.startServer();
		MyStuff stuff = Robolectric.setupActivity(MyStuff.class);
		stuff.findViewById(R.id.six_two).performClick();
		ActivityController<AddTrips> trips = Robolectric.buildActivity(AddTrips.class, shadowOf(stuff).getNextStartedActivity()).setup();
		trips.get().findViewById(R.id.add_places).performClick();
		Intent next = shadowOf(trips.get()).getNextStartedActivity();
		assertEquals("My Trip", next.getStringExtra("SubTripName"));

		SearchAndAddTripPlaces search = Robolectric.buildActivity(SearchAndAddTripPlaces.class, next).setup().get();
		search.getListView().performItemClick(null, 4, 4); // Coffee
		PortAndLandListView coffee = Robolectric.buildActivity(PortAndLandListView.class,
				shadowOf(search).getNextStartedActivity()).setup().get();
		ListView rows = coffee.getListView();
		// The wait is for more than one row, so that there are two distinct places to add.
		TestSupport.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 1);
		ListAdapter places = rows.getAdapter();
		// Row 0 is added, then row 1, then row 0 again; the repeat is refused with a toast,
		// leaving two places in the trip.
		for (int i : new int[] { 0, 1, 0 }) {
			places.getView(i, null, rows).findViewById(R.id.addtrip).performClick();
		}
		assertEquals("This is already found in your Trips", ShadowToast.getTextOfLatestToast());

		// The trip list shows the added places only after the screen is paused and resumed.
		trips.pause().resume();
		ListView tripRows = trips.get().getListView();
		assertEquals(2, tripRows.getAdapter().getCount());
		String second = ((java.util.Map<?, ?>) places.getItem(1)).get("Name").toString();
		// Deleting the first trip row leaves the second place added as the only row.
		tripRows.getAdapter().getView(0, null, tripRows).findViewById(R.id.delete).performClick();
		assertEquals(1, tripRows.getAdapter().getCount());
		assertEquals(second, ((TextView) tripRows.getAdapter().getView(0, null, tripRows).findViewById(R.id.name)).getText().toString());
	}

	@Test
	public void aBrowseRowOpensTheLocationPrefsPrivately() {
		// from Android 7 on, an app built for it may not open preferences world-readable
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		// The target version is set before the screen starts, so its preference access runs under
		// that target.
		SearchAndAddTripPlaces search = Robolectric.setupActivity(SearchAndAddTripPlaces.class);
		search.getListView().performItemClick(null, 2, 2); // Hotels
		assertEquals("Mumbai_Hotel", shadowOf(search).getNextStartedActivity().getStringExtra("server"));
	}
}
