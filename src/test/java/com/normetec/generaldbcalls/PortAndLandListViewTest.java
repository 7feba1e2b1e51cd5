/*
 * Exercises the paged place list, PortAndLandListView, with TestSupport.startServer run before
 * each test. The open helpers build the launching intent from a server name plus key/value extras,
 * then wait until the list has an adapter or the activity is finishing. rows flattens each adapter
 * row into a "name | address | distance" string, and clickAndWait clicks a control and waits for a
 * new adapter object or a toast. The tests cover paging, tabs, sub-lists reached through
 * ConstantListView, empty results, lost connectivity, a nearby centre and a tab load dropped when
 * the screen is destroyed.
 */
package com.normetec.generaldbcalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.normetec.ConstantListView;
import com.normetec.R;
import com.normetec.TestSupport;
import com.normetec.Utils;
import com.normetec.newdetail.Info;
import com.normetec.newdetail.Info_cusine1;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PortAndLandListViewTest {

	/**
	 * Runs before every test here, so each screen's first fetch is answered.
	 */
	@Before
	public void server() {
		TestSupport.startServer();
	}

	/** Opens the list the way a tile does (server, "like", title) plus any further extras. */
	static PortAndLandListView open(String server, String... extras) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), PortAndLandListView.class)
				.putExtra("server", server).putExtra("like", "NONE").putExtra("listtitle", "Places");
		// Extras are read as name/value pairs, so k steps by two; an odd count makes extras[k + 1]
		// throw ArrayIndexOutOfBoundsException.
		for (int k = 0; k < extras.length; k += 2) {
			i.putExtra(extras[k], extras[k + 1]);
		}
		return open(i);
	}

	static PortAndLandListView open(Intent i) {
		PortAndLandListView list = Robolectric.buildActivity(PortAndLandListView.class, i).setup().get();
		// Rows arrive from a background fetch, so setup alone is not enough; finishing also ends
		// the wait, because screens without results close instead of ever setting an adapter.
		TestSupport.until(() -> list.isFinishing() || list.getListView().getAdapter() != null);
		return list;
	}

	/** The name, address and distance of every row shown. */
	static List<String> rows(PortAndLandListView list) {
		ListView view = list.getListView();
		ListAdapter adapter = view.getAdapter();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView makes the adapter inflate a fresh row for each position, so no
			// row's text leaks into another.
			View row = adapter.getView(i, null, view);
			rows.add(text(row, R.id.name) + " | " + text(row, R.id.address) + " | " + text(row, R.id.dis));
		}
		return rows;
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** Clicks a view and waits for the list's background fetch to show new rows. */
	static void clickAndWait(PortAndLandListView list, View button) {
		// The old adapter is compared by identity, so the wait ends only when a new adapter object
		// is set; a toast also ends it, because a page that yields nothing leaves the old adapter
		// in place.
		final ListAdapter before = list.getListView().getAdapter();
		button.performClick();
		TestSupport.until(() -> list.getListView().getAdapter() != before || ShadowToast.shownToastCount() > 0);
	}

	@Test
	public void coffeeShopsListNearestFifteenAndOpenDetail() {
		PortAndLandListView list = open(Utils.COFFEE);
		List<String> rows = rows(list);
		assertEquals(15, rows.size());
		// nearest first from the default location (Sion/Dadar)
		assertEquals("Sion Coffee Corner | Sion, Sion Trombay Road | 0.87 km", rows.get(0));
		// Only the distance suffix of the fifteenth row is checked, and the row itself is the
		// failure message.
		assertTrue(rows.get(14), rows.get(14).endsWith(" km"));

		View row = list.getListView().getAdapter().getView(0, null, list.getListView());
		// The click goes to this same row view, so it is the row's own click listener that starts
		// the detail screen.
		assertEquals("Rs 200 - 500", text(row, R.id.price));
		row.performClick();
		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals(Info.class.getName(), detail.getComponent().getClassName());
		assertEquals(Utils.COFFEE, detail.getStringExtra("server"));
		assertEquals("Sion Coffee Corner", detail.getStringExtra("Name"));
		// ZipCode is not displayed in the row, so the detail intent carries record fields beyond
		// the visible ones.
		assertEquals("400022", detail.getStringExtra("ZipCode"));
	}

	@Test
	public void loadMoreAndPreviousPageThroughTheList() {
		PortAndLandListView list = open(Utils.COFFEE);
		View more = list.findViewById(R.id.loadmore), previous = list.findViewById(R.id.previousloadmore);
		String first = rows(list).get(0);
		assertEquals(View.VISIBLE, more.getVisibility());
		assertEquals(View.INVISIBLE, previous.getVisibility());

		clickAndWait(list, more);
		List<String> second = rows(list);
		// Worked paging: 23 coffee shops less the 15 on page one leaves 8 on page two; being the
		// last page, "load more" hides and "previous" shows, and going back restores the first 15
		// in their original order.
		assertEquals(8, second.size()); // 23 coffee shops
		// Page two must not repeat page one's nearest shop.
		assertTrue(!second.contains(first));
		assertEquals(View.INVISIBLE, more.getVisibility());
		assertEquals(View.VISIBLE, previous.getVisibility());

		clickAndWait(list, previous);
		assertEquals(first, rows(list).get(0));
		assertEquals(15, rows(list).size());
		assertEquals(View.VISIBLE, more.getVisibility());
		assertEquals(View.INVISIBLE, previous.getVisibility());
	}

	@Test
	public void beachesListAndNoMoreRecordsPastTheEnd() {
		PortAndLandListView list = open(Utils.BEACHES);
		List<String> rows = rows(list);
		assertEquals(15, rows.size());
		assertEquals("Mahim Beach | Mahim, Mahim Causeway | 2.39 km", rows.get(0));

		// the beaches answer carries no count, so "load more" shows until a page comes back empty
		clickAndWait(list, list.findViewById(R.id.loadmore));
		// The toast arrives instead of a new adapter, so clickAndWait returns on the toast and
		// page one's 15 rows stay listed.
		assertEquals("No more records.", ShadowToast.getTextOfLatestToast());
		assertEquals(15, rows(list).size());
		assertEquals(View.INVISIBLE, list.findViewById(R.id.loadmore).getVisibility());
		assertEquals(View.INVISIBLE, list.findViewById(R.id.previousloadmore).getVisibility()); // page 1 is on screen
	}

	@Test
	public void tabsSwapDrawablesAndListTheirOwnTable() {
		// "tab_event" picks the tab bar; with BANK, tab21 is banks and tab22 is ATMs.
		PortAndLandListView banks = open(Utils.BANK, "tab_event", "BANK");
		assertTrue(rows(banks).get(0), rows(banks).toString().contains("State Bank of India"));
		clickAndWait(banks, banks.findViewById(R.id.tab22));
		// getCreatedFromResId names the drawable a background was inflated from, showing the
		// selected tab switched to its active image and the other to its normal one.
		assertEquals(R.drawable.atms_ative, shadowOf(banks.findViewById(R.id.tab22).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.banks_normal, shadowOf(banks.findViewById(R.id.tab21).getBackground()).getCreatedFromResId());
		assertTrue(rows(banks).toString(), rows(banks).toString().contains("ATM"));

		// Nightlife's tabs share one table, told apart by sub-category; "Nearby" lists them all again
		PortAndLandListView night = open("Mumbai_Nightlife", "tab_event", "NIGHTLIFE-NEARBY");
		// Nearby lists 6, the two sub-category tabs list 4 and 2, and going back to tab31 lists
		// the full 6 again.
		assertEquals(6, rows(night).size());
		clickAndWait(night, night.findViewById(R.id.tab32));
		assertEquals(4, rows(night).size());
		clickAndWait(night, night.findViewById(R.id.tab33));
		assertEquals(2, rows(night).size());
		clickAndWait(night, night.findViewById(R.id.tab31));
		assertEquals(6, rows(night).size());
	}

	/** Opens ConstantListView's kinds of restaurants, taps one and opens the list it asks for. */
	static PortAndLandListView restaurantsBy(String type, String kind) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), ConstantListView.class)
				.putExtra("tablename", Utils.RESTAURANT).putExtra("type", type).putExtra("listtitle", type);
		ConstantListView kinds = Robolectric.buildActivity(ConstantListView.class, i).setup().get();
		ListView view = kinds.getListView();
		int position = 0;
		// Items are maps, and the match is on their "like" value, not on a fixed position.
		while (!kind.equals(((java.util.Map<?, ?>) view.getAdapter().getItem(position)).get("like"))) {
			position++;
		}
		shadowOf(view).performItemClick(position);
		return open(shadowOf(kinds).getNextStartedActivity());
	}

	@Test
	public void restaurantSubListsByCuisineFoodTypeAndArea() {
		PortAndLandListView cuisine = restaurantsBy("By Cuisine", "North Indian");
		// The prefix is not the type passed in: "By Cuisine" shows "By Category - North Indian",
		// while "By Area" shows "By Area - Colaba".
		assertEquals("By Category - North Indian", text(cuisine.getWindow().getDecorView(), R.id.subheader));
		List<String> rows = rows(cuisine);
		assertEquals(2, rows.size());
		// Either restaurant may come first, so both names are accepted for row one.
		assertTrue(rows.toString(), rows.get(0).startsWith("Kailash Parbat") || rows.get(0).startsWith("Punjab Grill"));
		cuisine.getListView().getAdapter().getView(0, null, cuisine.getListView()).performClick();
		// Rows of a restaurant sub-list open Info_cusine1, not Info.
		assertEquals(Info_cusine1.class.getName(), shadowOf(cuisine).getNextStartedActivity().getComponent().getClassName());
		cuisine.findViewById(R.id.subheader).performClick();
		// Tapping the subheader finishes the screen, so it acts as a back control.
		assertTrue(cuisine.isFinishing());

		assertEquals(4, rows(restaurantsBy("By Food", "Sea Food")).size());
		PortAndLandListView area = restaurantsBy("By Area", "Colaba");
		assertEquals("By Area - Colaba", text(area.getWindow().getDecorView(), R.id.subheader));
		assertEquals(3, rows(area).size());
	}

	@Test
	public void emptyResultToastsAndCloses() {
		// no restaurant of this cuisine in the data
		PortAndLandListView list = open(Utils.ZOMATO_RESTAURANT, "sub", "By Category - American", "subCategory", "American");
		// The fetch is off the main thread, so the toast is read only once the screen has
		// finished.
		TestSupport.until(list::isFinishing);
		assertEquals("No results found.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noConnectionDialogClosesTheScreen() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the screen find no connection before any fetch starts.
		shadowOf(cm).setActiveNetworkInfo(null);
		PortAndLandListView list = Robolectric.buildActivity(PortAndLandListView.class,
				new Intent().putExtra("server", Utils.COFFEE).putExtra("listtitle", "Coffee Shops")).setup().get();
		// The dialog appears during setup, so it is already the latest one when setup returns.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No Connection", shadowOf(dialog).getTitle().toString());
		// Only the neutral button is pressed, and the wait below shows it finishes the screen.
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		TestSupport.until(list::isFinishing);
	}

	@Test
	public void nearbyListCentresItsFirstPageOnTheGivenPlace() {
		// Cafe Mondegar's own coordinates, far from the stored location (Sion/Dadar)
		PortAndLandListView list = open("fromNearby", "tabname", Utils.COFFEE, "lat", "18.908290", "log", "72.814800");
		assertEquals("Cafe Mondegar | Colaba, Colaba Causeway | 0.00 km", rows(list).get(0));
	}

	@Test
	public void areaListTabReloadsItsFirstPage() {
		PortAndLandListView banks = open(Utils.BANK, "tab_event", "BANK", "areaconten", "areanew");
		clickAndWait(banks, banks.findViewById(R.id.tab22));
		// With the area extras, the ATM tab reloads to its first page and lists 3 rows.
		assertEquals(3, rows(banks).size());
		assertTrue(rows(banks).toString(), rows(banks).toString().contains("ATM"));
	}

	@Test
	public void emptyDatabaseListToastsAndCloses() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // as a phone has it
		PortAndLandListView list = open(new Intent(RuntimeEnvironment.getApplication(), PortAndLandListView.class)
				.putExtra("tablename", "Mumbai_Wifi").putExtra("like", "NONE").putExtra("listtitle", "WiFi"));
		TestSupport.until(list::isFinishing);
		assertEquals("No results found.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void closingTheScreenCancelsItsTabLoad() {
		// AsyncTask work now runs inline on the calling thread, so the tab fetch completes inside
		// the click and only its result handling waits on the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the fetch ends before the screen closes
		ActivityController<PortAndLandListView> screen = Robolectric.buildActivity(PortAndLandListView.class,
				new Intent().putExtra("server", Utils.BANK).putExtra("tab_event", "BANK").putExtra("listtitle", "Banks")).setup();
		PortAndLandListView banks = screen.get();
		TestSupport.until(() -> banks.getListView().getAdapter() != null);
		ListAdapter before = banks.getListView().getAdapter();
		banks.findViewById(R.id.tab22).performClick();
		screen.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idle();
		// Destroy happens before the looper is idled, so the pending result arrives after destroy;
		// the same adapter object remaining shows that result was not applied.
		assertSame(before, banks.getListView().getAdapter());
	}
}
