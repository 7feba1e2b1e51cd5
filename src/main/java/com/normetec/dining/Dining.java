/*
 * Menu screen with four tiles that open restaurant lists. The first tile opens PortAndLandListView
 * directly for nearby restaurants. The other three go through openKinds, which opens
 * ConstantListView on the restaurant table with a grouping type and a title. Screens of medium
 * density are locked to portrait.
 */
package com.normetec.dining;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.normetec.ConstantListView;
import com.normetec.Index;
import com.normetec.R;
import com.normetec.Utils;
import com.normetec.generaldbcalls.PortAndLandListView;

/**
 * Dining menu: nearby restaurants, and the restaurants by cuisine, by food type and by area
 * (ConstantListView lists the kinds of each).
 */
public class Dining extends Activity {

	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.six_by_three_dining);
		// Logs an analytics event each time the screen is created.
		FlurryAgent.onEvent("DINING");
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// Only medium-density displays are forced to portrait; the others keep their normal
		// orientation.
		if (displaymetrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// The four tiles share one layout, so each tile's picture is set here in code.
		findViewById(R.id.six_one).setBackgroundResource(R.drawable.dining_nearby);
		findViewById(R.id.six_two).setBackgroundResource(R.drawable.dining_cuisine);
		findViewById(R.id.six_three).setBackgroundResource(R.drawable.dining_food);
		findViewById(R.id.six_four).setBackgroundResource(R.drawable.dining_area);

		((TextView) findViewById(R.id.listheader)).setText("Dining");

		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(Dining.this, Index.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		});
		findViewById(R.id.six_one).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent i = new Intent(Dining.this, PortAndLandListView.class);
				i.putExtra("server", Utils.ZOMATO_RESTAURANT);
				// The list opens restaurant rows in the restaurant detail only when "sub" or
				// "sub_nearby" is set; "sub_nearby" keeps the plain list layout.
				i.putExtra("sub_nearby", "Nearby");
				i.putExtra("flurry_event", "DINING-NEARBY");
				i.putExtra("like", "cuisine");
				i.putExtra("listtitle", "Restaurants");
				startActivity(i);
			}
		});
		findViewById(R.id.six_two).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				openKinds("By Cuisine", "Cuisines");
			}
		});
		findViewById(R.id.six_three).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				openKinds("By Food", "Food Types");
			}
		});
		findViewById(R.id.six_four).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				openKinds("By Area", "Areas");
			}
		});
	}

	/**
	 * Shared by the three grouping tiles, which differ only in their type and title strings; the
	 * table is always the restaurant table.
	 */
	private void openKinds(String type, String title) {
		Intent i = new Intent(Dining.this, ConstantListView.class);
		i.putExtra(Utils.TABLENAME, Utils.RESTAURANT);
		i.putExtra("type", type);
		i.putExtra("listtitle", title);
		startActivity(i);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Asks for a garbage collection as the screen goes away; the VM is free to ignore the
		// request.
		System.gc();
	}
}
