package com.normetec.dbcallsfromnativelibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonDBCallsTest {

	/** The native query runner: dist() in miles, quoted fields, and a failing query giving no rows. */
	@Test
	public void nativeQueryKeepsCommasAndQuotesAndGivesDistanceInMiles() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		CommonDBCalls db = new CommonDBCalls(RuntimeEnvironment.getApplication());
		db.createDataBase();
		db.openDataBase();
		db.insertIntoTripPlacesTable("Cafe \"Bandra\"", "Hill Road, Bandra West", "19.0596", "72.8295", "7", "1",
				"Mumbai_Coffee_Shop");
		List<HashMap<String, String>> rows = db.getListByQuery("SELECT Id, Name, Address, "
				+ "ROUND(dist(Latitude, Longitude, 18.90, 72.82), 2) AS distance FROM tableTripPlaces");
		assertEquals(1, rows.size());
		assertEquals("Cafe \"Bandra\"", rows.get(0).get("name"));
		assertEquals("Hill Road, Bandra West", rows.get(0).get("add"));
		assertEquals("11.04", rows.get(0).get("dist"));
		assertTrue(db.getListByQuery("SELECT Name FROM noSuchTable").isEmpty());
		db.close();
	}
}
