package com.normetec.newdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normetec.R;
import com.normetec.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

	@Test
	public void signInWriteAndReadBackReview() {
		TestSupport.startServer();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		Intent place = new Intent(RuntimeEnvironment.getApplication(), Info.class)
				.putExtra("server", "Mumbai_Museums").putExtra("id_of_selected_record", "review-test-1")
				.putExtra("Name", "Reviewed Museum").putExtra("Address", "1 Test Road");
		Info info = Robolectric.buildActivity(Info.class, place).setup().get();

		info.findViewById(R.id.info_write_review).performClick();
		Intent write = shadowOf(info).getNextStartedActivity();
		assertEquals(AddReview.class.getName(), write.getComponent().getClassName());
		assertEquals("Guest", write.getStringExtra("name"));
		assertEquals("review-test-1", write.getStringExtra("venuid"));
		assertEquals("Reviewed Museum", write.getStringExtra("venuname"));
		assertEquals("1 Test Road", write.getStringExtra("venuaddress"));
		assertEquals("Mumbai_Museums", write.getStringExtra("category"));

		AddReview review = Robolectric.buildActivity(AddReview.class, write).setup().get();
		review.findViewById(R.id.submit).performClick();
		assertEquals("Please give some review.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		TestSupport.assertReadable((EditText) review.findViewById(R.id.content));
		((EditText) review.findViewById(R.id.content)).setText("Fine old collection");
		review.findViewById(R.id.normalfour).performClick();
		review.findViewById(R.id.submit).performClick();
		assertEquals("Thanks for submitting your review", ShadowToast.getTextOfLatestToast());
		assertTrue(review.isFinishing());

		info.findViewById(R.id.info_read_reviews).performClick();
		final LinearLayout reviews = (LinearLayout) info.findViewById(R.id.info_reviews);
		TestSupport.until(() -> reviews.getChildCount() > 0);
		assertEquals(1, reviews.getChildCount());
		assertEquals("Rating 4/5: Fine old collection", ((TextView) reviews.getChildAt(0)).getText().toString());
	}
}
