package com.normetec.mystuff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.normetec.R;
import com.normetec.TestSupport;
import com.normetec.Utils;
import com.normetec.feedback.Feedback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyStuffTest {

	private static String text(MyStuff s, int id) {
		return ((TextView) s.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTimeDateAndTheNearestTemperature() {
		TestSupport.startServer();
		Calendar now = Calendar.getInstance();
		String before = new SimpleDateFormat("hh:mm a").format(new Date());
		MyStuff stuff = Robolectric.setupActivity(MyStuff.class);
		TestSupport.until(() -> text(stuff, R.id.cendigrade).contains("C"));
		// the reading nearest 18.975, 72.826 is Colaba's
		assertEquals(" 29.4\u00B0C", text(stuff, R.id.cendigrade));
		assertEquals(" 84.92\u00B0F", text(stuff, R.id.fahrenheat));
		String time = text(stuff, R.id.c_time); // the minute may turn while the screen opens
		assertTrue(time.equals(before) || time.equals(new SimpleDateFormat("hh:mm a").format(new Date())));
		assertEquals(Utils.strDays[now.get(Calendar.DAY_OF_WEEK) - 1], text(stuff, R.id.c_day));
		assertEquals(Utils.strMonths[now.get(Calendar.MONTH)] + " " + now.get(Calendar.DATE) + ","
				+ now.get(Calendar.YEAR), text(stuff, R.id.c_month));
	}

	@Test
	public void aFailedWeatherFetchLeavesTheScreenUsable() {
		TestSupport.startServer();
		String stubs = System.getProperty("stubs.dir");
		System.setProperty("stubs.dir", "/nonexistent"); // the stand-in then answers 500
		MyStuff stuff;
		try {
			stuff = Robolectric.setupActivity(MyStuff.class);
			TestSupport.until(() -> !ShadowDialog.getLatestDialog().isShowing());
		} finally {
			System.setProperty("stubs.dir", stubs);
		}
		assertEquals("", text(stuff, R.id.cendigrade));
		stuff.findViewById(R.id.six_four).performClick();
		assertEquals(Feedback.class.getName(), shadowOf(stuff).getNextStartedActivity().getComponent().getClassName());
	}
}
