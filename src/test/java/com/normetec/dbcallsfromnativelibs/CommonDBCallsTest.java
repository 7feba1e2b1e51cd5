/*
 * Runs the database helper against a real SQLite file under Robolectric: its query runner, the
 * folder it falls back to, and three list calls with edge cases. Most tests go through openDb,
 * which marks external storage mounted and calls createDataBase and openDataBase. They then create
 * extra tables by raw SQL on myDataBase before calling the method under test. Each test closes the
 * helper at the end.
 */
package com.normetec.dbcallsfromnativelibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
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
		// Quotes and a comma inside the values check that the query runner returns fields whole.
		db.insertIntoTripPlacesTable("Cafe \"Bandra\"", "Hill Road, Bandra West", "19.0596", "72.8295", "7", "1",
				"Mumbai_Coffee_Shop");
		// Columns come back under the runner's own keys, as the asserts show: Name as name,
		// Address as add and distance as dist.
		List<HashMap<String, String>> rows = db.getListByQuery("SELECT Id, Name, Address, "
				+ "ROUND(dist(Latitude, Longitude, 18.90, 72.82), 2) AS distance FROM tableTripPlaces");
		assertEquals(1, rows.size());
		assertEquals("Cafe \"Bandra\"", rows.get(0).get("name"));
		assertEquals("Hill Road, Bandra West", rows.get(0).get("add"));
		// From 18.90, 72.82 to 19.0596, 72.8295 is about 17.8 km, which is 11.04 in miles, so
		// dist() works in miles.
		assertEquals("11.04", rows.get(0).get("dist"));
		// A query that fails gives an empty list rather than throwing.
		assertTrue(db.getListByQuery("SELECT Name FROM noSuchTable").isEmpty());
		db.close();
	}

	private static CommonDBCalls openDb() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		CommonDBCalls db = new CommonDBCalls(RuntimeEnvironment.getApplication());
		db.createDataBase();
		db.openDataBase();
		return db;
	}

	/** Storage mounted but not writable: the database is copied to and read from the app's own folder. */
	@Test
	public void unwritableStorageUsesTheAppFolder() throws Exception {
		// DB_PATH is a private static, changed by reflection and put back in finally, so the new
		// folder does not outlast this test even when an assert fails.
		Field path = CommonDBCalls.class.getDeclaredField("DB_PATH");
		path.setAccessible(true);
		Object old = path.get(null);
		File dir = RuntimeEnvironment.getApplication().getDir("db", 0);
		// Pointing external storage at a folder that does not exist leaves it mounted but not
		// writable.
		ShadowEnvironment.setExternalStorageDirectory(new File(dir, "no-card").toPath());
		path.set(null, dir + "/");
		try {
			CommonDBCalls db = openDb();
			db.insertIntoTripPlacesTable("Juhu Beach", "Juhu", "19.0988", "72.8267", "3", "1", "Beaches");
			db.close();
			// A new helper, without createDataBase or openDataBase, must still read the row that
			// the first one wrote to the same folder.
			CommonDBCalls fresh = new CommonDBCalls(RuntimeEnvironment.getApplication());
			List<HashMap<String, String>> rows = fresh.getListByQuery("SELECT Id, Name FROM tableTripPlaces");
			assertEquals(1, rows.size());
			assertEquals("Juhu Beach", rows.get(0).get("name"));
			assertTrue(new File(dir, "mumbainew").exists());
		} finally {
			path.set(null, old);
		}
	}

	/** A tab list leaves the helper's database open for the calls after it. */
	@Test
	public void tabListKeepsTheDatabaseOpen() throws Exception {
		CommonDBCalls db = openDb();
		db.myDataBase.execSQL("CREATE TABLE Banks (Id, Name, Address, Latitude, Longitude, MoreInfo1)");
		db.myDataBase.execSQL("INSERT INTO Banks VALUES (1, 'SBI ATM', 'Fort', 18.93, 72.83, 'ATM')");
		// The Banks table is listed with the ATM keyword; the insert after it succeeds only if the
		// helper's database is still open.
		List<HashMap<String, String>> rows = db.getDetailsByKeywords("18.93", "72.83", "Banks", "ATM", "1");
		assertEquals("SBI ATM", rows.get(0).get("name"));
		// A positive result is the new row's id.
		assertTrue(db.insertIntoTripPlacesTable("SBI ATM", "Fort", "18.93", "72.83", "1", "1", "Banks") > 0);
		db.close();
	}

	/** A weekday without games does not drop the games of the days after it. */
	@Test
	public void pokerByDateGoesOnPastADayWithoutGames() throws Exception {
		CommonDBCalls db = openDb();
		db.myDataBase.execSQL("CREATE TABLE tablePoker (casino, event, format, buyin, juice, onetime, onetimedate, "
				+ "recurring_day, recurring_hour, recurring_minute, recurring_type, fieldFetchDate, addon, rebuy, rebuyamt, uid)");
		// Friday is stored before Monday and the days between have no games, yet both games must
		// come back, with Monday first.
		for (String day : new String[] { "Friday", "Monday" }) {
			HashMap<String, String> game = new HashMap<String, String>();
			game.put("casino", "Club " + day);
			game.put("recurring_day", day);
			db.insertPokerDetails(game);
		}
		List<HashMap<String, String>> games = db.getPokerOrderByDate();
		assertEquals(2, games.size());
		assertEquals("Club Monday", games.get(0).get("casino"));
		assertEquals("Club Friday", games.get(1).get("casino"));
		db.close();
	}

	/** Asking for a further page of subway stops when none is left keeps the stops loaded so far. */
	@Test
	public void subwayPageAfterTheLastKeepsTheLoadedStops() throws Exception {
		CommonDBCalls db = openDb();
		db.myDataBase.execSQL("CREATE TABLE stop (stop_id, stop_name, stop_lat, stop_lon)");
		db.myDataBase.execSQL("CREATE TABLE stop_line (stop_id, line_id)");
		db.myDataBase.execSQL("CREATE TABLE route (route_id, route_long_name, route_id_txt, route_short_name)");
		// Two stops and no lines or routes; the second call passes the first result back in, as
		// for a next page.
		db.myDataBase.execSQL("INSERT INTO stop VALUES (1, 'Andheri', 19.1197, 72.8464), (2, 'Ghatkopar', 19.0865, 72.9081)");
		ArrayList<HashMap<String, String>> stops = db.getSubwayStationNames("19.1", "72.85", null, null);
		assertEquals(2, stops.size());
		stops = db.getSubwayStationNames("19.1", "72.85", stops, null);
		// No further page exists, so the list keeps the two stops already loaded, in the same
		// order.
		assertEquals(2, stops.size());
		assertEquals("Andheri", stops.get(0).get("stop_name"));
		db.close();
	}
}
