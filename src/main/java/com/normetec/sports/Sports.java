/*
 * Hands the sports icons, list addresses and titles to Common_landingpage as extras on the
 * launching intent, then lets that base class build the page. The three arrays are parallel, one
 * entry per row.
 */
package com.normetec.sports;

import android.os.Bundle;

import com.normetec.Common_landingpage;
import com.normetec.R;
import com.normetec.Utils;

/**
 * The sports lists, shown as a landing page whose rows open each list.
 */
public class Sports extends Common_landingpage {

	/**
	 * Entry k of SPORTS_ICONS, SPORTS_URL and SPORTS_TITLES describes the same row, so all three
	 * keep seven entries in the same order.
	 */
	static int[] SPORTS_ICONS = { R.drawable.sports_clubs, R.drawable.sports_golf,
			R.drawable.sports_tennis, R.drawable.sports_cricket,
			R.drawable.sports_badminton, R.drawable.sports_karate,
			R.drawable.sports_kickboxing };
	static String[] SPORTS_URL = { Utils.SPORTS_CLUBS, Utils.GOLF, Utils.TENNIS,
			Utils.REC_CRICKET_COACHING, Utils.BADMINTON, Utils.KARATE,
			Utils.REC_KICKBOXING };
	static String[] SPORTS_TITLES = { "Sports Clubs", "Golf Courses", "Tennis Clubs",
			"Cricket Academies", "Badminton", "Karate Classes", "Kick Boxing" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The extras go on the intent before super.onCreate runs, so they are in place when the
		// base class builds the page. The same titles serve as the row labels and the titles of
		// the opened lists.
		getIntent().putExtra("icons", SPORTS_ICONS);
		getIntent().putExtra("icon_url", SPORTS_URL);
		getIntent().putExtra("title", SPORTS_TITLES);
		getIntent().putExtra("label", SPORTS_TITLES);
		getIntent().putExtra("listtitle", "Sports");
		super.onCreate(savedInstanceState);
	}
}
