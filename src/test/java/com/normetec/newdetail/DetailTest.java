/*
 * Opens the detail screens Info and Info_cusine1 on records from the test server and reads back
 * what they render. detailRows waits for info_details to get children and returns their texts in
 * order, so a test compares all the "Label: value" lines at once.
 */
package com.normetec.newdetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normetec.R;
import com.normetec.TestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

	/**
	 * Each child is cast to TextView, so any other view there would throw ClassCastException.
	 */
	static List<String> detailRows(Info info) {
		final LinearLayout details = (LinearLayout) info.findViewById(R.id.info_details);
		TestSupport.until(() -> details.getChildCount() > 0);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < details.getChildCount(); i++) {
			rows.add(((TextView) details.getChildAt(i)).getText().toString());
		}
		return rows;
	}

	@Test
	public void serverPlaceShowsExtrasAndTitledDetailColumnsAndDials() {
		TestSupport.startServer();
		// The extras give only the table, record id, name, area and phone; hours, description,
		// landmark and address come from the fetched record.
		Intent place = new Intent(RuntimeEnvironment.getApplication(), Info.class)
				.putExtra("server", "Mumbai_Museums").putExtra("id_of_selected_record", "1")
				.putExtra("Name", "Chhatrapati Shivaji Maharaj Vastu Sangrahalaya").putExtra("Area", "Tardeo")
				.putExtra("Phone", "022 7146 4965");
		Info info = Robolectric.buildActivity(Info.class, place).setup().get();

		assertEquals("Chhatrapati Shivaji Maharaj Vastu Sangrahalaya",
				((TextView) info.findViewById(R.id.info_name)).getText().toString());
		assertEquals("[Hours: 10:15 AM to 6 PM, Description: Museum of art, archaeology and natural history., "
				+ "Neighbourhood: Tardeo, Landmark: Near Tardeo bus depot]", detailRows(info).toString());
		// the address comes from the service once it answers
		assertEquals("Market Lane, Tardeo\nMumbai Maharashtra 400034",
				((TextView) info.findViewById(R.id.info_address)).getText().toString());

		// The call button dials the Phone extra as given, spaces included, with ACTION_DIAL, which
		// opens the dialer rather than placing the call.
		info.findViewById(R.id.info_call).performClick();
		Intent dial = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals(Uri.parse("tel:022 7146 4965"), dial.getData());
	}

	@Test
	public void restaurantShowsZomatoFields() {
		TestSupport.startServer();
		Intent place = new Intent(RuntimeEnvironment.getApplication(), Info_cusine1.class)
				.putExtra("server", "Extra_Mumbai_Zomato_Restaurant").putExtra("id_of_selected_record", "1")
				.putExtra("Name", "Britannia and Co");
		// An Info_cusine1 is held in an Info variable, so it extends Info and detailRows works on
		// it.
		Info info = Robolectric.buildActivity(Info_cusine1.class, place).setup().get();

		// Restaurant records bring their own labelled fields: timings, cost, services and ratings.
		assertEquals("[Timings: 12 Noon to 11:30 PM, Cost for Two: Rs 800, Bar: No, Pure Vegetarian: No, "
				+ "Delivery: Yes, Dine In: Yes, Credit Cards Accepted: Yes, Food Rating: 4.5, Overall Rating: 4.5]",
				detailRows(info).toString());
	}
}
