/*
 * Lets a user write and rate a review of a venue, then posts it to a server. onCreate reads the
 * venue and user details from the launching intent's extras, shows them, and wires five star
 * buttons that write the shared rating field and their own on/off flags. The submit button refuses
 * empty text. Otherwise it nests the ids, rating and text in JSON, form-encodes that as the
 * parameter "review" of a POST, and hands the POST to Task_AddReview. That task sends the request
 * off the UI thread, and only a success flag in the reply makes it thank the user and close the
 * screen.
 */
package com.normetec.newdetail;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.Facebook;
import com.normetec.Index;
import com.normetec.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddReview extends Activity {
	Bitmap img_user;
	ImageView usr_img;
	TextView username, venu_name;
	EditText content;
	TextView venu;
	String name;
	String user_name;
	String venuaddress;
	String venu_category;
	String id;
	/**
	 * Filled in onCreate from TelephonyManager.getDeviceId and sent as device_id.
	 */
	String device_id = null;
	String link = "http://reviews.example/app/signup.php";

	/**
	 * Each star keeps its own toggle flag. Whether a tap is a star's first or second depends only
	 * on that star's flag, not on which star was tapped last.
	 */
	int one = 0;
	int two = 0;
	int three = 0;
	int four = 0;
	int five = 0;
	String appName = "Normetec_Android";
	String venuid;
	ImageButton star1, star2, star3, star4, star5;
	Facebook mFacebook;
	/**
	 * Holds whatever value the last star handler wrote and is sent as rating_score; it stays 0 if
	 * no star is tapped.
	 */
	int rating = 0;
	String response;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.write_review);
		Log.v("Review", "welcome");
		TelephonyManager telemngr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		device_id = telemngr.getDeviceId();
		id = getIntent().getStringExtra("fbid");
		venuid = getIntent().getStringExtra("venuid");
		name = getIntent().getStringExtra("venuname");

		venuaddress = getIntent().getStringExtra("venuaddress");
		user_name = getIntent().getStringExtra("name");
		img_user = (Bitmap) getIntent().getParcelableExtra("userimg");
		venu_category = getIntent().getStringExtra("category");
		System.out.println("The venu category is" + venu_category);
		content = (EditText) findViewById(R.id.content);
		username = (TextView) findViewById(R.id.user_name);
		venu = (TextView) findViewById(R.id.venu);

		venu_name = (TextView) findViewById(R.id.venu_name);
		usr_img = (ImageView) findViewById(R.id.small_image);
		username.setText(user_name);
		venu.setText(venuaddress);
		venu_name.setText(name);

		usr_img.setImageBitmap(img_user);
		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(AddReview.this, Index.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// Passes along the "City" extra from the intent that started this screen.
				i.putExtra("City", getIntent().getStringExtra("City"));
				startActivity(i);

			}
		});

		findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Values above 5 are brought back into range by subtracting 5, so 7 would become
				// 2.
				if (rating > 5) {
					rating = rating - 5;
					Log.v("Rating", "" + rating);
				} else {
					Log.v("Rating", "" + rating);
				}
				ArrayList<NameValuePair> postParameters = new ArrayList<NameValuePair>();
				HttpPost postMethod = new HttpPost(
						"http://reviews.example/app/addreview.php");
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						1);

				try {
					JSONObject jsonObject = new JSONObject();
					String value = content.getText().toString();
					Log.v("value", "" + value.length());
					// Only zero-length text is refused; text made only of spaces passes and is
					// sent.
					if (value.length() == 0) {
						AlertDialog.Builder alertbox = new AlertDialog.Builder(
								AddReview.this);
						alertbox.setTitle("CityGuide");
						alertbox.setMessage("Please give some review.");

						// The empty listener means the button simply closes the alert, leaving the
						// typed text and rating in place.
						alertbox.setNeutralButton("Ok", new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface arg0, int arg1) {

							}

						});
						alertbox.show();
					} else {
						// fb_id, venue_id and venue_category come from intent extras, while
						// app_version and city are fixed literals.
						jsonObject.put("fb_id", id);
						jsonObject.put("device_id", device_id);
						jsonObject.put("app", appName);
						jsonObject.put("app_version", "1.1");
						jsonObject.put("venue_id", venuid);
						jsonObject.put("venue_category", venu_category);
						jsonObject.put("city", "mumbai");
						jsonObject.put("rating_score", rating);
						jsonObject.put("review_text", value);
						System.out.println(jsonObject.toString());
						// The body ends up nested as
						// {"reviews":{"review":[{"fb_id":…,"rating_score":3,…}]}}, a one-element
						// array inside two wrapping objects.
						JSONArray jarray = new JSONArray();

						jarray.put(jsonObject);

						JSONObject reviewObject = new JSONObject();
						reviewObject.put("review", jarray);
						System.out.println(reviewObject.toString());
						JSONObject reviewsObject = new JSONObject();
						reviewsObject.put("reviews", reviewObject);
						System.out.println(reviewsObject.toString());
						nameValuePairs.add(new BasicNameValuePair("review",
								reviewsObject.toString()));

						// The whole JSON string becomes the URL-encoded value of the single form
						// field, for example review=%7B%22reviews%22…; the constructor can throw
						// UnsupportedEncodingException.
						postMethod.setEntity(new UrlEncodedFormEntity(
								nameValuePairs));

						// Each valid tap starts a new task. The task's non-cancelable progress
						// dialog blocks further taps until the reply is handled.
						new Task_AddReview().execute(postMethod);

					}

				} catch (JSONException e) {
					e.printStackTrace();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		});

		star1 = (ImageButton) findViewById(R.id.normalone);
		star2 = (ImageButton) findViewById(R.id.normaltwo);
		star3 = (ImageButton) findViewById(R.id.normalthree);
		star4 = (ImageButton) findViewById(R.id.normalfour);
		star5 = (ImageButton) findViewById(R.id.normalfive);

		// The first tap lights star 1 and sets rating 1. The next tap sets rating 0 and dims all
		// five stars, but leaves the flags of stars 2–5 as they were.
		star1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (one == 0) {
					one = 1;
					star1.setBackgroundResource(R.drawable.active1);
					rating = 1;

				} else {

					rating = 0;
					one = 0;
					star1.setBackgroundResource(R.drawable.normal1);
					star2.setBackgroundResource(R.drawable.normal1);
					star3.setBackgroundResource(R.drawable.normal1);
					star4.setBackgroundResource(R.drawable.normal1);
					star5.setBackgroundResource(R.drawable.normal1);
				}
			}
		});
		star2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// On a second tap the rating stays 2, and only stars 3–5 are dimmed; stars 1 and 2
				// keep their look.
				if (two == 0) {
					rating = 2;
					two = 1;
					star1.setBackgroundResource(R.drawable.active1);
					star2.setBackgroundResource(R.drawable.active1);
				} else {
					two = 0;
					rating = 2;

					star3.setBackgroundResource(R.drawable.normal1);
					star4.setBackgroundResource(R.drawable.normal1);
					star5.setBackgroundResource(R.drawable.normal1);
				}
			}
		});
		star3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The second-tap branch keeps rating 3 and dims only stars 4 and 5.
				if (three == 0) {
					rating = 3;
					three = 1;
					star1.setBackgroundResource(R.drawable.active1);
					star2.setBackgroundResource(R.drawable.active1);
					star3.setBackgroundResource(R.drawable.active1);
				} else {
					three = 0;
					rating = 3;

					star4.setBackgroundResource(R.drawable.normal1);
					star5.setBackgroundResource(R.drawable.normal1);
				}
			}
		});
		star4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The second-tap branch keeps rating 4 and dims only star 5.
				if (four == 0) {
					rating = 4;
					four = 1;
					star1.setBackgroundResource(R.drawable.active1);
					star2.setBackgroundResource(R.drawable.active1);
					star3.setBackgroundResource(R.drawable.active1);
					star4.setBackgroundResource(R.drawable.active1);
				} else {
					four = 0;
					rating = 4;

					star5.setBackgroundResource(R.drawable.normal1);
				}
			}
		});
		star5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The second-tap branch drops the rating to 4 and dims star 5, leaving stars 1–4
				// lit.
				if (five == 0) {
					rating = 5;
					five = 1;
					star1.setBackgroundResource(R.drawable.active1);
					star2.setBackgroundResource(R.drawable.active1);
					star3.setBackgroundResource(R.drawable.active1);
					star4.setBackgroundResource(R.drawable.active1);
					star5.setBackgroundResource(R.drawable.active1);
				} else {
					five = 0;
					rating = 4;

					star5.setBackgroundResource(R.drawable.normal1);
				}
			}
		});

	}

	/** Posts the review off the UI thread; thanks and closes only when the server stores it. */
	private class Task_AddReview extends AsyncTask<HttpPost, Void, String> {
		private final ProgressDialog dialog = new ProgressDialog(
				AddReview.this);

		@Override
		protected void onPreExecute() {
			this.dialog.setMessage("Loading...");
			this.dialog.setCancelable(false);
			this.dialog.show();
		}

		@Override
		protected String doInBackground(HttpPost... params) {
			// BasicResponseHandler throws HttpResponseException, a ClientProtocolException, for
			// any status of 300 or above, so non-2xx replies also end up returning null.
			DefaultHttpClient httpClient = new DefaultHttpClient();
			ResponseHandler<String> responseHandler = new BasicResponseHandler();
			try {
				return httpClient.execute(params[0], responseHandler);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// A null result tells onPostExecute that the request failed.
			return null;
		}

		@Override
		protected void onPostExecute(String response) {
			// The dialog is dismissed before the reply is handled, so it is gone before finish can
			// close the screen.
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			try {
				if (response != null) {
					JSONObject jsonResponse = new JSONObject(response);
					System.out.println(jsonResponse.toString());
					// Success is a substring test on the re-serialized JSON, which includes nested
					// objects. It matches only when success_flag holds the string "Y" at some
					// level, as in {"success_flag":"Y"}; a boolean true or a lowercase "y" does
					// not match.
					if (jsonResponse.toString().contains(
							"\"success_flag\":\"Y\"")) {
						Log.v("ss", jsonResponse.toString());
						Toast.makeText(getApplicationContext(),
								"Thanks for submitting your review", Toast.LENGTH_SHORT).show();
						finish();
						return;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Reached on a null response, a reply that is not JSON, or one without the flag. The
			// error toast shows and the screen stays open so the user can submit again.
			Toast.makeText(getApplicationContext(),
					R.string.toast_msg_for_exception, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Shows a progress dialog and closes it again as soon as its empty background step returns.
	 */
	private class Task_Facebook extends AsyncTask<Void, Void, Void> {
		private final ProgressDialog dialog = new ProgressDialog(
				AddReview.this);

		@Override
		protected void onPreExecute() {
			this.dialog.setMessage("Loading...");
			this.dialog.setCancelable(false);
			this.dialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	}
}
