/*
 * Checks the tiles that open web pages: that each passes the expected address and heading, and
 * that the web screen loads that address. Events and the deals page build their addresses from the
 * location stored in twitprefs. The others, and the tiles of the map and my-stuff screens, use
 * fixed addresses. tap clicks a view and returns the started intent, and showsPage builds the web
 * screen from it.
 */
package com.normetec;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.normetec.generalwebviews.WebViewForAUrl;
import com.normetec.map.Map;
import com.normetec.mystuff.MyStuff;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebTilesTest {

	private static Intent tap(Activity screen, int id) {
		screen.findViewById(id).performClick();
		return shadowOf(screen).getNextStartedActivity();
	}

	/** Opens the web screen with the intent that a tile started, and checks the page and heading shown. */
	private static void showsPage(Intent started, String url, String heading) {
		WebViewForAUrl web = Robolectric.buildActivity(WebViewForAUrl.class, started).setup().get();
		assertEquals(url, started.getStringExtra("url"));
		// The shadow records the URL the screen actually loaded, which must match the extra
		// unchanged.
		assertEquals(url, shadowOf((WebView) web.findViewById(R.id.generalwebview)).getLastLoadedUrl());
		assertEquals(heading, ((TextView) web.findViewById(R.id.heading)).getText().toString());
	}

	@Test
	public void tilesOpenTheirPagesWithTheStoredLocation() {
		Context app = RuntimeEnvironment.getApplication();
		// The stored lat and long are written before the home screen starts; 19.2 and 72.95 then
		// appear in the Events and deals addresses.
		app.getSharedPreferences("twitprefs", Context.MODE_PRIVATE).edit().putString("lat", "19.2").putString("long", "72.95").commit();
		Index index = IndexTest.startIndex();
		showsPage(tap(index, R.id.index_12), "http://portal.example/HTML5/Android_New/Events/index.php?lat=19.2&lon=72.95"
				+ "&city=mumbai&date_from=&date_to=&category=&dateTxt=This%20Week", "Events");
		showsPage(tap(index, R.id.index_40), "http://staging.example/HTML5/Android/eBayNew/index.php?latitude=19.2&longitude=72.95", "eBay Deals");
		showsPage(tap(index, R.id.index_19), Utils.WEATHERURL, "Weather");
		showsPage(tap(index, R.id.index_37), "http://m.naukri.com/", "Jobs");
		showsPage(tap(index, R.id.index_38), "http://mumbai.quikr.com", "Classifieds");

		// A location outside the city's box gives the city centre.
		app.getSharedPreferences("twitprefs", Context.MODE_PRIVATE).edit().putString("lat", "28.61").putString("long", "77.20").commit();
		// 28.61, 77.20 lies outside the box, so the address falls back to 19.049527, 72.861099,
		// the same point IndexTest expects.
		assertEquals("http://staging.example/HTML5/Android/eBayNew/index.php?latitude=19.049527&longitude=72.861099",
				tap(IndexTest.startIndex(), R.id.index_40).getStringExtra("url"));

		// Map and MyStuff are built directly, without going through the home screen.
		Map map = Robolectric.buildActivity(Map.class).setup().get();
		showsPage(tap(map, R.id.six_one), Utils.RAIL_MAP, "Rail Network");
		showsPage(tap(map, R.id.six_two), Utils.CITY_MAP, "City Map");
		showsPage(tap(map, R.id.six_three), Utils.ROAD_MAP, "Road Map");
		showsPage(tap(Robolectric.buildActivity(MyStuff.class).setup().get(), R.id.sunid), Utils.WEATHERURL, "Weather");
	}

	@Test
	public void aSecurePageLoadsAsGiven() {
		// An https address is given straight to the web screen, not through a tile, and must load
		// as given.
		Intent secure = new Intent(RuntimeEnvironment.getApplication(), WebViewForAUrl.class)
				.putExtra("url", "https://m.naukri.com/").putExtra("heading", "Jobs");
		showsPage(secure, "https://m.naukri.com/", "Jobs");
	}
}
