/*
 * Shows the transit menu as a grid of tiles. It logs an analytics event and locks medium-density
 * screens to portrait. Four of the six tiles are used: nearby stops, all routes, taxi fare and
 * auto fare, and the other two are hidden. Both fare tiles open Autofare and differ only in the
 * mode and title extras they pass.
 */
package com.normetec.transit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.normetec.Index;
import com.normetec.R;

public class TransitLandingPage extends Activity 
{
	
	public void onCreate(Bundle icicle) 
	{
		super.onCreate(icicle);
		setContentView(R.layout.six_by_three_v1);
		// Records a "TRANSIT" analytics event each time this activity is created.
		FlurryAgent.onEvent("TRANSIT");
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// Only medium-density (160 dpi) screens are forced to portrait; other densities keep the
		// default orientation behaviour.
		if (displaymetrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM) 
		{
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		findViewById(R.id.six_one).setBackgroundResource(R.drawable.transit_nearby);
		findViewById(R.id.six_two).setBackgroundResource(R.drawable.transit_routes);

		findViewById(R.id.six_three).setBackgroundResource(R.drawable.taxi_fare);
		findViewById(R.id.six_four).setBackgroundResource(R.drawable.auto_fare);

		// GONE also removes the two unused tiles from the layout, not just from view.
		findViewById(R.id.six_five).setVisibility(View.GONE);
		findViewById(R.id.six_six).setVisibility(View.GONE);
		
		((TextView)findViewById(R.id.listheader)).setText("Transit");
		
		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(TransitLandingPage.this,Index.class);
				// Clears the activities above an existing Index and finishes this one, so Back
				// does not return here.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		});
		findViewById(R.id.six_one).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				
				startActivity(new Intent(TransitLandingPage.this,NearByStopList.class));
				
			}
		});	
		findViewById(R.id.six_two).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				
				startActivity(new Intent(TransitLandingPage.this,AllStops.class));
				
			}
		});
		findViewById(R.id.six_three).setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {

				Intent i=new Intent(TransitLandingPage.this,Autofare.class);
				// The taxi tile passes mode "1" and the auto tile passes mode "0", both as
				// strings, together with the matching title.
				i.putExtra("mode", "1");
				i.putExtra("title", "Taxi Fare");
				startActivity(i);
			}
		});
		findViewById(R.id.six_four).setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				Intent i=new Intent(TransitLandingPage.this,Autofare.class);
				i.putExtra("mode", "0");
				i.putExtra("title", "Auto Fare");

				startActivity(i);

			}
		});
	}
	
	@Override
	public void onStart() 
	{

		super.onStart();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}
    
	@Override
	protected Dialog onCreateDialog(int id) {
	    Dialog result = null;

	    // Only id 0 builds a dialog, a no-connection alert whose OK button closes this page; any
	    // other id returns null.
	    switch(id) {
	    case 0:
	      {
		      AlertDialog.Builder builder = new AlertDialog.Builder(this);

		      builder.setTitle("No Connection");
		      builder.setIcon(R.drawable.alert_dialog_icon);
		      builder.setMessage(R.string.toast_msg_for_no_net_connection);
		      builder.setPositiveButton("OK",
		          new DialogInterface.OnClickListener() {

		            public void onClick(DialogInterface dialog, int whichButton) {
		            	TransitLandingPage.this.finish();
		            }
		          });
		      result = builder.create();
	      }
	    }

	    return result;
	  }
}
