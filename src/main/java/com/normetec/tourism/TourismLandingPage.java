/*
 * Shows a tourism menu of four tiles and starts PortAndLandListView for the tapped tile. Each tile
 * passes a server value, a Flurry event name and a list title through openList. A home button
 * returns to Index, and on medium-density screens the activity is held in portrait.
 */
package com.normetec.tourism;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.normetec.Index;
import com.normetec.R;
import com.normetec.Utils;
import com.normetec.generaldbcalls.PortAndLandListView;

/**
 * Tourism menu: four tiles for attractions, museums, practical information and helplines, each
 * opening its list.
 */
public class TourismLandingPage extends Activity {

	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.six_by_three_tourism);
		FlurryAgent.onEvent("TOURISM");
		// Reads the display density. Only DENSITY_MEDIUM screens get a fixed portrait orientation;
		// screens of other densities keep rotating.
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		if (displaymetrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// The same four ids get their click handlers below, so six_one through six_four each pair
		// one image with one list.
		findViewById(R.id.six_one).setBackgroundResource(R.drawable.tourism_attractions);
		findViewById(R.id.six_two).setBackgroundResource(R.drawable.tourism_museums);
		findViewById(R.id.six_three).setBackgroundResource(R.drawable.tourism_information);
		findViewById(R.id.six_four).setBackgroundResource(R.drawable.tourism_helplines);

		((TextView) findViewById(R.id.listheader)).setText("Tourism");

		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(TourismLandingPage.this, Index.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		});
		// Tile one opens the attractions list; the other tiles differ only in the three values
		// they pass to openList.
		findViewById(R.id.six_one).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				openList(Utils.ATTRACTION, "ATTRACTION", "Attractions");
			}
		});
		findViewById(R.id.six_two).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				openList(Utils.MUSEUMS, "MUSUEM", "Museums");
			}
		});
		findViewById(R.id.six_three).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				openList(Utils.INFORMATION, "INFORMATION", "Practical Information");
			}
		});
		findViewById(R.id.six_four).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				openList(Utils.HELPLINE, "HELPLINE", "Helplines");
			}
		});
	}

	/**
	 * Every tile starts the same list screen, which gets only a different server key, Flurry event
	 * and header title. "like" is always "NONE" from this menu.
	 */
	private void openList(String server, String flurry, String title) {
		Intent i = new Intent(TourismLandingPage.this, PortAndLandListView.class);
		i.putExtra("server", server);
		i.putExtra("flurry_event", flurry);
		i.putExtra("like", "NONE");
		i.putExtra("listtitle", title);
		startActivity(i);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// System.gc() only requests a collection; the runtime may decline it.
		System.gc();
	}
}
