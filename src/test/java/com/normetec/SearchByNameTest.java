/*
 * Follows a search from the home screen's search button to the results list and on to a place's
 * detail. It checks that a blank keyword is refused and that the keyword is trimmed. It also
 * checks that results arrive sorted by distance and that tapping the first result passes its table
 * and id to the detail screen.
 */
package com.normetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.normetec.commonsearch.JsonSearch;
import com.normetec.newdetail.Info;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchByNameTest {

	@SuppressWarnings("unchecked")
	@Test
	public void homeSearchListsMatchesNearestFirstAndOpensTheDetail() {
		TestSupport.startServer();
		Index home = Robolectric.setupActivity(Index.class);
		home.findViewById(R.id.sc_button).performClick();
		SearchByName search = Robolectric.buildActivity(SearchByName.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		EditText keyword = (EditText) search.findViewById(R.id.keyword);
		TestSupport.assertReadable(keyword);
		// Only spaces count as empty: a toast is shown and, as the assertNull below checks, no
		// screen is started.
		keyword.setText("   ");
		search.findViewById(R.id.search).performClick();
		assertEquals(search.getString(R.string.toast_msg_no_empty_field), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(search).getNextStartedActivity());

		// Surrounding spaces are trimmed before the keyword is passed on, and the keyboard's
		// search action starts the search just as the button does.
		keyword.setText(" Coffee ");
		keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Intent open = shadowOf(search).getNextStartedActivity();
		assertEquals("Coffee", open.getStringExtra("keyword"));
		JsonSearch results = Robolectric.buildActivity(JsonSearch.class, open).setup().get();
		ListView list = results.getListView();
		TestSupport.until(() -> list.getAdapter() != null);
		assertTrue(list.getAdapter().getCount() > 1);
		double previous = 0;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each distance is a string such as "3.5 km". Dropping the suffix leaves a number that
			// must not fall below the one before it, starting from 0.
			double km = Double.parseDouble(((HashMap<String, String>) list.getAdapter().getItem(i))
					.get("distance").replace(" km", ""));
			assertTrue(km >= previous);
			previous = km;
		}

		HashMap<String, String> first = (HashMap<String, String>) list.getAdapter().getItem(0);
		// populateItems lays out the list's children so the first row view exists to be clicked.
		shadowOf(list).populateItems();
		list.getChildAt(0).performClick();
		Intent detail = shadowOf(results).getNextStartedActivity();
		assertEquals(Info.class.getName(), detail.getComponent().getClassName());
		assertEquals(first.get("table_name"), detail.getStringExtra("server"));
		assertEquals(first.get("Id"), detail.getStringExtra("id_of_selected_record"));
	}
}
