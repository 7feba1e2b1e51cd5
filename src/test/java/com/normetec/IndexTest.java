/*
 * Checks every home-screen tile: that its label wraps only at spaces, and that a click starts the
 * expected screen with the expected extras. OPENS is walked in step with the button ids. Each
 * entry is split into a class name under com.normetec and key=value pairs, which are compared with
 * the started intent's extras. startIndex is shared with the other tests as the way to reach a
 * ready home screen.
 */
package com.normetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.view.KeyEvent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {

	/** Per tile (index_1 to index_40, then sc_button, loc_button): the screen, then extras key=value. */
	private static final String[] OPENS = {
		"cities", "mystuff.MyStuff", "tourism.TourismLandingPage", "dining.Dining",
		"generaldbcalls.PortAndLandListView|server=Mumbai_Nightlife|tab_event=NIGHTLIFE-NEARBY|listtitle=Nightlife",
		"generaldbcalls.PortAndLandListView|server=Mumbai_Hotel|like=NONE|listtitle=Hotels",
		"generaldbcalls.PortAndLandListView|server=Mumbai_Coffee_Shop|listtitle=Coffee Shops",
		"Common_landingpage|listtitle=Things To Do", "transit.TransitLandingPage", "map.Map", "beauty.Beauty",
		"generalwebviews.WebViewForAUrl|heading=Events|url=http://portal.example/HTML5/Android_New/Events/index.php?lat=19.049527&lon=72.861099&city=mumbai&date_from=&date_to=&category=&dateTxt=This%20Week",
		"movies.MovieList", "generaldbcalls.PortAndLandListView|server=Mumbai_Wifi|listtitle=WiFi", "airports.AirPorts",
		"Common_landingpage|listtitle=Shopping", "Common_landingpage|listtitle=Services",
		"generaldbcalls.PortAndLandListView|server=Mumbai_Grocery|listtitle=Groceries",
		"generalwebviews.WebViewForAUrl|heading=Weather|url=" + Utils.WEATHERURL,
		"generaldbcalls.PortAndLandListView|server=Mumbai_Banks|tab_event=BANK|listtitle=Banks & ATMs",
		"generaldbcalls.PortAndLandListView|server=Mumbai_Taxi|listtitle=Taxis",
		"generaldbcalls.PortAndLandListView|server=Mumbai_Petrol_Pumps|listtitle=Fuel Stations",
		"generaldbcalls.PortAndLandListView|server=Mumbai_Ice_Cream|tab_event=ICECREAM|listtitle=Quick Bites",
		"generaldbcalls.PortAndLandListView|server=Mumbai_Pan_Shops|listtitle=Paan Shops",
		"generaldbcalls.PortAndLandListView|server=Mumbai_Hospitals|tab_event=HOSPITAL|listtitle=Medical Services",
		"generaldbcalls.PortAndLandListView|server=Mumbai_Pharmacy|listtitle=Pharmacies",
		"generaldbcalls.PortAndLandListView|server=Mumbai_Sacred_Places_Churches|tab_event=RELIGIOUS_CHURCHES|listtitle=Religious Places",
		"generaldbcalls.PortAndLandListView|server=Mumbai_Kids_Stores|tab_event=KIDS_STORE|listtitle=Kids",
		"Common_landingpage|listtitle=Shipping",
		"generaldbcalls.PortAndLandListView|server=Mumbai_Health_Clubs|tab_event=HEALTH_CLUB|listtitle=Health Clubs",
		"generaldbcalls.PortAndLandListView|server=Mumbai_Art_Gallery|listtitle=Art Galleries", "deals.DealsList",
		"generaldbcalls.PortAndLandListView|server=Mumbai_Florists|listtitle=Florists", "sports.Sports",
		"generaldbcalls.PortAndLandListView|server=Mumbai_Blood_Banks|tab_event=BLOODBANK|listtitle=Safety",
		"generaldbcalls.PortAndLandListView|server=Mumbai_Services_Real_Estate|listtitle=Real Estate",
		"generalwebviews.WebViewForAUrl|heading=Jobs|url=http://m.naukri.com/",
		"generalwebviews.WebViewForAUrl|heading=Classifieds|url=http://mumbai.quikr.com", "news.News",
		"generalwebviews.WebViewForAUrl|heading=eBay Deals|url=http://staging.example/HTML5/Android/eBayNew/index.php?latitude=19.049527&longitude=72.861099",
		"SearchByName|next=1", "settings.GetByAddress" };

	static Index startIndex() {
		// The permission is granted before the activity is built, so it already holds when Index
		// is created.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		return Robolectric.buildActivity(Index.class).setup().get();
	}

	/**
	 * Native graphics and the fixed screen qualifiers give the tile labels real text layouts, so
	 * their line breaks can be checked at that screen size.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(qualifiers = "w360dp-h640dp-xhdpi") // the start command's screen
	public void everyTileOpensItsScreenAndBackClosesTheApp() throws Exception {
		Index index = startIndex();
		for (int n = 0; n < OPENS.length; n++) {
			// n = 0 gives index_1 and n = 39 gives index_40. The two entries after those map to
			// sc_button (n = 40) and loc_button (n = 41).
			String id = n < 40 ? "index_" + (n + 1) : n == 40 ? "sc_button" : "loc_button";
			// The id name is turned into its R.id value by reflection, so OPENS needs no separate
			// table of ids.
			Button tile = index.findViewById(R.id.class.getField(id).getInt(null));
			Layout label = tile.getLayout();
			// The first layout line has no break before it, so checks start at the second. The
			// character just before each later line's start must be a space, or the label was
			// split inside a word.
			for (int line = 1; line < label.getLineCount(); line++) {
				assertTrue(id + " breaks inside a word", label.getText().charAt(label.getLineStart(line) - 1) == ' ');
			}
			// performClick returns true only when a click listener ran, so a tile with no handler
			// fails here, named by its id.
			assertTrue(id, tile.performClick());
			Intent started = shadowOf(index).getNextStartedActivity();
			// The pipe is escaped because split takes a regex; an entry without extras yields just
			// the class name.
			String[] want = OPENS[n].split("\\|");
			assertEquals(id, "com.normetec." + want[0], started.getComponent().getClassName());
			Bundle extras = started.getExtras();
			for (int k = 1; k < want.length; k++) {
				// The limit of 2 keeps any = inside a value, so url=...?lat=19.049527&lon=...
				// splits into the key url and the whole address.
				String[] kv = want[k].split("=", 2);
				assertEquals(id + " " + kv[0], kv[1], extras.getString(kv[0]));
			}
		}
		// After all the tiles, Back on the home screen must be consumed and must finish the
		// activity.
		assertTrue(index.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(index.isFinishing());
	}
}
