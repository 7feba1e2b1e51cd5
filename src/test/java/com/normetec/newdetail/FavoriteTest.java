/*
 * Follows a favorite through its life: two detail screens each add their record, the Favorite list
 * reached from MyStuff shows both, tapping a row reopens the matching detail screen with the saved
 * extras, and the delete button removes a row from the list and from the favorites table read back
 * through CommonDBCalls.
 */
package com.normetec.newdetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.normetec.R;
import com.normetec.TestSupport;
import com.normetec.Utils;
import com.normetec.dbcallsfromnativelibs.CommonDBCalls;
import com.normetec.favorites.Favorite;
import com.normetec.mystuff.MyStuff;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

	@Test
	public void addSeeOpenAndDeleteFavorite() {
		TestSupport.startServer();
		// External storage is set to mounted before anything is saved.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Intent place = new Intent(RuntimeEnvironment.getApplication(), Info.class)
				.putExtra("server", "Mumbai_Coffee_Shop").putExtra("id_of_selected_record", "13")
				.putExtra("Name", "Dadar Filter Coffee House").putExtra("Address", "Ranade Road, Dadar")
				.putExtra("Phone", "022 2578 3894").putExtra("Latitude", "19.016580")
				.putExtra("Longitude", "72.849700");
		Info info = Robolectric.buildActivity(Info.class, place).setup().get();
		info.findViewById(R.id.info_fav).performClick();
		assertEquals("Added to Favorites", ShadowToast.getTextOfLatestToast());
		Intent restaurant = new Intent(RuntimeEnvironment.getApplication(), Info_cusine1.class)
				.putExtra("server", Utils.ZOMATO_RESTAURANT).putExtra("id_of_selected_record", "1")
				.putExtra("Name", "Britannia and Co").putExtra("Latitude", "18.934880")
				.putExtra("Longitude", "72.833090");
		// The second favorite comes from Info_cusine1, so the list holds records of two kinds.
		Robolectric.buildActivity(Info_cusine1.class, restaurant).setup().get().findViewById(R.id.info_fav).performClick();

		MyStuff stuff = Robolectric.setupActivity(MyStuff.class);
		stuff.findViewById(R.id.six_one).performClick();
		Favorite favorite = Robolectric.buildActivity(Favorite.class, shadowOf(stuff).getNextStartedActivity()).setup().get();
		final ListView list = favorite.getListView();
		// The list loads off the main thread, so the test waits until both favorites are listed.
		TestSupport.until(() -> list.getAdapter().getCount() == 2);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Dadar Filter Coffee House", ((TextView) row.findViewById(R.id.fav_name)).getText().toString());

		row.performClick();
		Intent open = shadowOf(favorite).getNextStartedActivity();
		assertEquals(Info.class.getName(), open.getComponent().getClassName());
		assertEquals("Mumbai_Coffee_Shop", open.getStringExtra("server"));
		assertEquals("13", open.getStringExtra("id_of_selected_record"));
		// The Phone extra stored with the favorite comes back in the reopen intent.
		assertEquals("022 2578 3894", open.getStringExtra("Phone"));
		list.getAdapter().getView(1, null, list).performClick();
		open = shadowOf(favorite).getNextStartedActivity();
		// A restaurant favorite reopens Info_cusine1, the screen it was saved from.
		assertEquals(Info_cusine1.class.getName(), open.getComponent().getClassName());
		assertEquals(Utils.ZOMATO_RESTAURANT, open.getStringExtra("server"));

		// row is position 0, the coffee house; the adapter count drops right away, with no wait.
		row.findViewById(R.id.fav_delete).performClick();
		assertEquals(1, list.getAdapter().getCount());
		CommonDBCalls db = new CommonDBCalls(favorite);
		db.openDataBase();
		// getAllFavDetails takes a latitude, a longitude and the table name; one favorite remains
		// in tableFAV after the delete.
		assertEquals(1, db.getAllFavDetails("19.0", "72.8", "tableFAV").size());
		db.close();
	}
}
