/*
 * Saves two places in the local database and sets a stored location. It then checks that the
 * saved-places list shows each place's distance from that location, and that tapping a place makes
 * it the stored city and position.
 */
package com.normetec.addplaces;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.normetec.R;
import com.normetec.Utils;
import com.normetec.dbcallsfromnativelibs.CommonDBCalls;
import com.normetec.mystuff.MyStuff;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyPlaceListTest {

	@Test
	public void savedPlacesShowTheirDistanceAndATapMakesOneTheLocation() throws Exception {
		// External storage is marked mounted before the database helper creates and opens its
		// database.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Context app = RuntimeEnvironment.getApplication();
		CommonDBCalls db = new CommonDBCalls(app);
		db.createDataBase();
		db.openDataBase();
		db.addLocation("Bandra", "Maharashtra", "19.0596", "72.8295");
		db.addLocation("Thane", "Maharashtra", "19.218331", "72.978088");
		db.close();
		SharedPreferences prefs = app.getSharedPreferences("twitprefs", Context.MODE_PRIVATE);
		// The stored place 18.90, 72.82 is the point that the list's distances are measured from.
		prefs.edit().putString("lat", "18.90").putString("long", "72.82").commit();

		MyStuff stuff = Robolectric.setupActivity(MyStuff.class);
		stuff.findViewById(R.id.six_three).performClick();
		MyPlaceList list = Robolectric.buildActivity(MyPlaceList.class, shadowOf(stuff).getNextStartedActivity()).setup().get();
		ListView rows = list.getListView();
		assertEquals(2, rows.getAdapter().getCount());
		View thane = rows.getAdapter().getView(1, null, rows);
		assertEquals("Thane", ((TextView) thane.findViewById(R.id.city)).getText().toString());
		// Thane at 19.218331, 72.978088 is about 35.4 km north and 16.6 km east of the stored
		// place, about 39.09 km in all, shown in km to two decimals.
		assertEquals("39.09 km", ((TextView) thane.findViewById(R.id.dist)).getText().toString());

		// Picking a row closes the list and leaves the city and that row's lat and long in
		// twitprefs, where gPSArrayInCity then reads them.
		rows.performItemClick(thane, 1, 1);
		assertTrue(list.isFinishing());
		assertEquals("Thane", prefs.getString("city", null));
		assertArrayEquals(new String[] { "19.218331", "72.978088" }, Utils.gPSArrayInCity(prefs));
	}
}
