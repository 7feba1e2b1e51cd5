/*
 * Covers writing and reading reviews. The first test starts AddReview from a detail screen, tries
 * an empty submit, a spaces-only submit the service refuses and a real one, then reads the saved
 * review back into Info's review list. The second drives Parser_ReadReview directly: a failed
 * fetch gives null and an empty list, and reviews from both sources listed in Info.REVIEW_NAMES
 * are merged, with missing fields filled as empty strings.
 */
package com.normetec.newdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normetec.R;
import com.normetec.TestSupport;

import org.json.JSONObject;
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
		// The phone-state permission is granted before the detail screen opens.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		Intent place = new Intent(RuntimeEnvironment.getApplication(), Info.class)
				.putExtra("server", "Mumbai_Museums").putExtra("id_of_selected_record", "review-test-1")
				.putExtra("Name", "Reviewed Museum").putExtra("Address", "1 Test Road");
		Info info = Robolectric.buildActivity(Info.class, place).setup().get();

		info.findViewById(R.id.info_write_review).performClick();
		Intent write = shadowOf(info).getNextStartedActivity();
		assertEquals(AddReview.class.getName(), write.getComponent().getClassName());
		// Without a sign-in, the name passed to AddReview is "Guest".
		assertEquals("Guest", write.getStringExtra("name"));
		assertEquals("review-test-1", write.getStringExtra("venuid"));
		assertEquals("Reviewed Museum", write.getStringExtra("venuname"));
		assertEquals("1 Test Road", write.getStringExtra("venuaddress"));
		assertEquals("Mumbai_Museums", write.getStringExtra("category"));

		AddReview review = Robolectric.buildActivity(AddReview.class, write).setup().get();
		review.findViewById(R.id.submit).performClick();
		// An empty submit shows an alert dialog, not a toast, and the screen stays open.
		assertEquals("Please give some review.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		TestSupport.assertReadable((EditText) review.findViewById(R.id.content));
		// the service rejects a review of spaces: the user is told, the screen stays
		((EditText) review.findViewById(R.id.content)).setText("   ");
		review.findViewById(R.id.submit).performClick();
		TestSupport.until(() -> ShadowToast.shownToastCount() > 0);
		assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
		assertFalse(review.isFinishing());
		((EditText) review.findViewById(R.id.content)).setText("Fine old collection");
		// normalfour sets a rating of 4, read back later as "Rating 4/5".
		review.findViewById(R.id.normalfour).performClick();
		review.findViewById(R.id.submit).performClick();
		// the post runs off the UI thread: the click returns before the answer is handled
		assertFalse(review.isFinishing());
		TestSupport.until(review::isFinishing);
		assertEquals("Thanks for submitting your review", ShadowToast.getTextOfLatestToast());

		info.findViewById(R.id.info_read_reviews).performClick();
		final LinearLayout reviews = (LinearLayout) info.findViewById(R.id.info_reviews);
		TestSupport.until(() -> reviews.getChildCount() > 0);
		// The list is filled from a fresh fetch, so the review just posted is its only entry.
		assertEquals(1, reviews.getChildCount());
		assertEquals("Rating 4/5: Fine old collection", ((TextView) reviews.getChildAt(0)).getText().toString());
	}

	@Test
	public void readReviewsFailedFetchAndMissingField() throws Exception {
		TestSupport.startServer();
		// A path the server does not answer.
		String missing = "http://reviews.example/app/missing.php";
		Parser_ReadReview parser = new Parser_ReadReview();
		String answer = parser.fetchReviews(missing);
		parser.toParse(Info.REVIEW_NAMES);
		// fetchReviews gives null on failure, and toParse afterwards leaves the list empty instead
		// of throwing.
		assertNull(answer);
		assertTrue(parser.getReviews().isEmpty());
		// An unknown venue still gets a non-null answer, so only a failed request yields null.
		assertNotNull(parser.fetchReviews(Info.REVIEWURL + "venue_id=none&venue_category=none"));
		// A failure right after a success still gives null, so the earlier answer is not reused.
		assertNull(parser.fetchReviews(missing));

		// completeJSONObj is set by hand to test parsing alone: zomoto reviews sit under
		// "reviews", MCW_reviews at the top level.
		parser.completeJSONObj = new JSONObject("{\"reviews\":{\"zomoto_reviews\":{\"item\":[{\"review_text\":\"Good\"}]}},"
				+ "\"MCW_reviews\":{\"item\":[{\"rating_score\":3,\"review_text\":\"Fine\"}]}}");
		parser.toParse(Info.REVIEW_NAMES);
		assertEquals(2, parser.getReviews().size());
		// The zomoto item has no rating_score, which becomes "" rather than being left out, and
		// that item is first in the merged list.
		assertEquals("", parser.getReviews().get(0).get("rating_score"));
		assertEquals("Good", parser.getReviews().get(0).get("review_text"));
		assertEquals("Fine", parser.getReviews().get(1).get("review_text"));
	}
}
