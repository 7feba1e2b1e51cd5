/*
 * Drives the fare screen the way a user reaches it. open taps a tile on the landing page and
 * starts the screen from the intent that tap produced. fare types a meter reading, sets the
 * midnight box, taps calculate and reads the shown result. Each mode gets one screen, and
 * successive fare calls reuse it, so every result shown replaces the one before.
 */
package com.normetec.transit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.normetec.R;
import com.normetec.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AutofareTest {

	private Autofare open(int tile) {
		// The storage state is set before the landing page starts, so both the landing page and
		// the fare screen it opens see storage as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		TransitLandingPage transit = Robolectric.setupActivity(TransitLandingPage.class);
		transit.findViewById(tile).performClick();
		Intent next = shadowOf(transit).getNextStartedActivity();
		return Robolectric.buildActivity(Autofare.class, next).setup().get();
	}

	private String fare(Autofare a, String reading, boolean midnight) {
		EditText meter = (EditText) a.findViewById(R.id.edit_text);
		TestSupport.assertReadable(meter);
		meter.setText(reading);
		shadowOf(a).setCurrentFocus(meter); // a phone focuses the field it is typed in
		((CheckBox) a.findViewById(R.id.check1)).setChecked(midnight);
		a.findViewById(R.id.cal).performClick();
		return ((TextView) a.findViewById(R.id.rs)).getText().toString();
	}

	@Test
	public void meterReadingGivesRegularAndMidnightFare() {
		Autofare auto = open(R.id.six_four);
		assertEquals("Auto Fare", ((TextView) auto.findViewById(R.id.listheader)).getText().toString());
		assertEquals("17", fare(auto, "1.5", false));
		assertEquals("21", fare(auto, "1.5", true));
		assertEquals("77", fare(auto, "9", false)); // past the card: its last row
		// An empty reading, or one not on the card, clears the result rather than leaving the
		// previous 77 on screen.
		assertEquals("", fare(auto, "", false));
		assertEquals("", fare(auto, "2.35", false)); // not on the card

		Autofare taxi = open(R.id.six_three);
		assertEquals("16", fare(taxi, "1", false)); // the minimum fare
		assertEquals("20", fare(taxi, "2", false));
		// Here 20 plus a quarter is 25, shown with a trailing .0, unlike the whole-number fares
		// above.
		assertEquals("25.0", fare(taxi, "2", true)); // regular fare plus a quarter
	}
}
