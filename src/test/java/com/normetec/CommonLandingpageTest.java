/*
 * Checks four Index tiles that open Common_landingpage. For each tile, the captured intent builds
 * the page, whose header, row count, row icons and labels must match that tile's Utils arrays.
 * Tapping each row must start PortAndLandListView with that row's server value and list title.
 * Index t of every array describes tile t, so the arrays must stay in step.
 */
package com.normetec;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonLandingpageTest {

	@Test
	public void landingListsShowTheirRowsAndOpenTheRowsList() {
		// IndexTest.startIndex supplies the running Index whose tiles are clicked.
		Index index = IndexTest.startIndex();
		int[] tiles = { R.id.index_8, R.id.index_16, R.id.index_17, R.id.index_29 };
		int[][] icons = { Utils.THINGS_LANDING_ICONS, Utils.SHOPPING_ICON, Utils.SERVICE_LANDING_ICON, Utils.SHIPPING_ICON };
		String[][] labels = { Utils.THINGS_LABELS, Utils.SHOPPING_LABELS, Utils.SERVICE_LABELS, Utils.SHIPPING_LABELS };
		String[][] tables = { Utils.THINGS_URL, Utils.SHOPPING_URL, Utils.SERVICE_URL, Utils.SHIPPING_URL };
		String[][] titles = { Utils.THINGS_TITLES, Utils.SHOPPING_TITLES, Utils.SERVICE_TITLES, Utils.SHIPPING_TITLES };
		String[] headers = { "Things To Do", "Shopping", "Services", "Shipping" };
		for (int t = 0; t < tiles.length; t++) {
			index.findViewById(tiles[t]).performClick();
			// getNextStartedActivity takes the intent the click just recorded, so each check is
			// against the intent that click produced.
			Intent opened = shadowOf(index).getNextStartedActivity();
			// Building the page from the captured intent gives it the extras Index put there.
			Common_landingpage page = Robolectric.buildActivity(Common_landingpage.class, opened).setup().get();
			assertEquals(headers[t], ((TextView) page.findViewById(R.id.listheader)).getText().toString());
			ListView list = page.getListView();
			// The row count must equal the icon count, so each icon array is as long as its list.
			assertEquals(icons[t].length, list.getAdapter().getCount());
			for (int row = 0; row < icons[t].length; row++) {
				View view = list.getAdapter().getView(row, null, list);
				ImageView icon = (ImageView) view.findViewById(R.id.icon);
				// getCreatedFromResId compares the resource id the drawable was loaded from, not
				// its pixels.
				assertEquals(icons[t][row], shadowOf(icon.getDrawable()).getCreatedFromResId());
				assertEquals(labels[t][row], ((TextView) view.findViewById(R.id.city_name)).getText().toString());
				// The row index is passed as both the position and the id.
				list.performItemClick(view, row, row);
				Intent next = shadowOf(page).getNextStartedActivity();
				// The target is compared by class name as a string, checked for every row of every
				// tile.
				assertEquals("com.normetec.generaldbcalls.PortAndLandListView", next.getComponent().getClassName());
				assertEquals(tables[t][row], next.getStringExtra("server"));
				assertEquals(titles[t][row], next.getStringExtra("listtitle"));
			}
		}
	}
}
