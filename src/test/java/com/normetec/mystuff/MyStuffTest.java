/*
 * Checks MyStuff's clock, day and date labels, the nearest weather reading shown in Celsius and
 * Fahrenheit, and what happens when the weather fetch fails. openWithStubs points the "stubs.dir"
 * system property at another folder for one launch and restores the old value in a finally block,
 * so later tests see the original setting.
 */
package com.normetec.mystuff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.normetec.R;
import com.normetec.TestSupport;
import com.normetec.Utils;
import com.normetec.feedback.Feedback;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyStuffTest {

	private static String text(MyStuff s, int id) {
		return ((TextView) s.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTimeDateAndTheNearestTemperature() {
		TestSupport.startServer();
		Calendar now = Calendar.getInstance();
		// Formatted before launch and again after, so the check holds if the minute turns during
		// setup.
		String before = new SimpleDateFormat("hh:mm a").format(new Date());
		MyStuff stuff = Robolectric.setupActivity(MyStuff.class);
		TestSupport.until(() -> text(stuff, R.id.cendigrade).contains("C"));
		// the reading nearest 18.975, 72.826 is Colaba's
		assertEquals(" 29.4\u00B0C", text(stuff, R.id.cendigrade));
		// 29.4 × 9/5 + 32 = 84.92, so both labels show the same reading in the two scales.
		assertEquals(" 84.92\u00B0F", text(stuff, R.id.fahrenheat));
		String time = text(stuff, R.id.c_time); // the minute may turn while the screen opens
		assertTrue(time.equals(before) || time.equals(new SimpleDateFormat("hh:mm a").format(new Date())));
		// DAY_OF_WEEK runs from 1 (Sunday) to 7, hence minus one for the zero-based array; MONTH
		// is already zero-based.
		assertEquals(Utils.strDays[now.get(Calendar.DAY_OF_WEEK) - 1], text(stuff, R.id.c_day));
		assertEquals(Utils.strMonths[now.get(Calendar.MONTH)] + " " + now.get(Calendar.DATE) + ","
				+ now.get(Calendar.YEAR), text(stuff, R.id.c_month));
	}

	/** Opens the screen while the stand-in reads its data from the given folder, and waits for the fetch. */
	private static MyStuff openWithStubs(String dir) {
		TestSupport.startServer();
		// The old value is kept for the finally block; System.setProperty throws
		// NullPointerException on null, so the property must already be set.
		String stubs = System.getProperty("stubs.dir");
		System.setProperty("stubs.dir", dir);
		try {
			MyStuff stuff = Robolectric.setupActivity(MyStuff.class);
			// The fetch counts as done once the latest dialog is no longer showing.
			TestSupport.until(() -> !ShadowDialog.getLatestDialog().isShowing());
			return stuff;
		} finally {
			System.setProperty("stubs.dir", stubs);
		}
	}

	@Test
	public void aFailedWeatherFetchLeavesTheScreenUsable() {
		MyStuff stuff = openWithStubs("/nonexistent"); // the stand-in then answers 500
		// After the failed fetch the Celsius label stays empty and the no-connection toast shows,
		// yet the button below still opens Feedback.
		assertEquals("", text(stuff, R.id.cendigrade));
		assertEquals(stuff.getString(R.string.toast_msg_for_no_net_connection), ShadowToast.getTextOfLatestToast());
		stuff.findViewById(R.id.six_four).performClick();
		assertEquals(Feedback.class.getName(), shadowOf(stuff).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aReadingThatIsNoNumberIsToldAsAFailure() throws Exception {
		Path dir = Files.createTempDirectory("stubs");
		// Writes data/weather.json into a temp folder with a temperature of "n/a", a value that is
		// not a number and must be handled like a failed fetch.
		Files.write(Files.createDirectory(dir.resolve("data")).resolve("weather.json"),
				"[{\"latitude\": 18.9, \"longitude\": 72.82, \"temperature\": \"n/a\"}]".getBytes());
		MyStuff stuff = openWithStubs(dir.toString());
		assertEquals("", text(stuff, R.id.fahrenheat));
		assertEquals(stuff.getString(R.string.toast_msg_for_no_net_connection), ShadowToast.getTextOfLatestToast());
	}
}
