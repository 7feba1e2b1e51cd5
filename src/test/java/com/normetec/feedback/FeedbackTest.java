/*
 * Drives the Feedback screen's send button twice: blank text must show the empty-field toast and
 * start nothing, while real text must start an activity whose EXTRA_INTENT extra is an ACTION_SEND
 * mail with a fixed subject and the typed text.
 */
package com.normetec.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.normetec.R;
import com.normetec.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

	@Test
	public void emptyTextIsRefusedAndAMessageGoesToTheMailApp() {
		Feedback feedback = Robolectric.setupActivity(Feedback.class);
		TestSupport.assertReadable((EditText) feedback.findViewById(R.id.feedback_text));
		((EditText) feedback.findViewById(R.id.feedback_text)).setText("   ");
		feedback.findViewById(R.id.send).performClick();
		assertEquals(feedback.getString(R.string.toast_msg_no_empty_field), ShadowToast.getTextOfLatestToast());
		// getNextStartedActivity gives null only when nothing was started, so the refusal stops
		// before any mail intent.
		assertNull(shadowOf(feedback).getNextStartedActivity());

		((EditText) feedback.findViewById(R.id.feedback_text)).setText("The fare card helps a lot.");
		feedback.findViewById(R.id.send).performClick();
		// The mail intent is wrapped under EXTRA_INTENT, as in a chooser intent, so it is unpacked
		// before its action and extras are checked.
		Intent mail = shadowOf(feedback).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("NormeTec Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("The fare card helps a lot.", mail.getStringExtra(Intent.EXTRA_TEXT));
	}
}
