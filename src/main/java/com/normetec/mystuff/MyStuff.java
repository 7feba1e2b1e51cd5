/*
 * Runs the "My Stuff" landing screen: four tiles open other screens, a home button goes back to
 * Index, and a weather tile opens a web view. The header shows the time and date. onCreate fills
 * the header from fields captured when the activity object was built, so that text does not
 * advance while the screen stays open. onCreate also starts Task_weather. That task blocks the
 * screen with a progress dialog, reads the current temperature on a background thread into the
 * Celsius and Fahrenheit fields, then fills the two temperature views on the UI thread or shows a
 * toast if no value arrived.
 */
package com.normetec.mystuff;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.normetec.Index;
import com.normetec.R;
import com.normetec.Utils;
import com.normetec.addplaces.MyPlaceList;
import com.normetec.favorites.Favorite;
import com.normetec.feedback.Feedback;
import com.normetec.generalwebviews.WebViewForAUrl;
import com.normetec.trips.AddTrips;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.xml.sax.SAXException;

public class MyStuff extends Activity {
	/**
	 * One snapshot taken when the activity is constructed; the four int fields below each read
	 * from it once.
	 */
	Calendar now =Calendar.getInstance();
	
	/**
	 * Calendar.MONTH is zero-based (January is 0), so it indexes Utils.strMonths directly.
	 */
	int monthname=now.get(Calendar.MONTH);
	int date=now.get(Calendar.DATE);
	/**
	 * DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives a 0–6 index into
	 * Utils.strDays; Wednesday is 4, giving index 3.
	 */
	int dayname=now.get(Calendar.DAY_OF_WEEK)-1;
	int year=now.get(Calendar.YEAR);
	TextView c_time,c_day,c_month;
	Date time=new Date();
	/**
	 * Built in onCreate before the task starts; the task calls createFeed and then getTemperature
	 * on it.
	 */
	CommonParserWeather weatherParser;
	String temperature;
	double doubleFahrenheit;
	double doubleCelsius;
	/**
	 * Stays null until a temperature parses successfully; onPostExecute uses that null to choose
	 * between showing the values and showing the toast.
	 */
	String Celsius;
	String Fahrenheit;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		weatherParser = new CommonParserWeather("observation");

		setContentView(R.layout.landingpage_mystuff);
		FlurryAgent.onEvent("MYSTUFF");
		DisplayMetrics displaymetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// Orientation is locked to portrait only on screens at the default density (160 dpi);
		// other screens can rotate.
		if(displaymetrics.densityDpi==DisplayMetrics.DENSITY_DEFAULT)
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// onPostExecute runs on the UI thread, which is busy until onCreate returns, so the views
		// it looks up already exist by then.
		new Task_weather().execute();


		
		findViewById(R.id.six_one).setBackgroundResource(R.drawable.mystuff_favourites);
		findViewById(R.id.six_two).setBackgroundResource(R.drawable.mystuff_trips);
	 	findViewById(R.id.six_three).setBackgroundResource(R.drawable.mystuff_myplaces);
		findViewById(R.id.six_four).setBackgroundResource(R.drawable.mystuff_feedback);
	
		((TextView)findViewById(R.id.listheader)).setText("My Stuff");
		
		
		// CLEAR_TOP removes any activities above an existing Index, and finish closes this one as
		// well.
		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {
				Intent i = new Intent(MyStuff.this, Index.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		});
		
		// Each tile only starts its screen on top of this one, which stays on the back stack.
		findViewById(R.id.six_one).setOnClickListener(new View.OnClickListener() {  @Override
		public void onClick(View v) { 
			startActivity(new Intent(MyStuff.this, Favorite.class));
  
		}
		});
		findViewById(R.id.six_two).setOnClickListener(new View.OnClickListener() {  @Override
		public void onClick(View v) { 
			startActivity(new Intent(MyStuff.this, AddTrips.class));
  
		}
		});
		
		findViewById(R.id.six_three).setOnClickListener(new View.OnClickListener() {  @Override
		public void onClick(View v) { 
			
			startActivity(new Intent(MyStuff.this, MyPlaceList.class));
  
		}
		});
		findViewById(R.id.six_four).setOnClickListener(new View.OnClickListener() {  @Override
		public void onClick(View v) { 
			startActivity(new Intent(MyStuff.this, Feedback.class));
  
		}
		});
		
		
		// The web view gets its address and title under the Bundle keys "url" and "heading".
		findViewById(R.id.sunid).setOnClickListener(new View.OnClickListener() {  @Override
		public void onClick(View v) { 
			Intent i = new Intent(MyStuff.this, WebViewForAUrl.class );
			Bundle bd = new Bundle();
			bd.putString("url", Utils.WEATHERURL);
			bd.putString("heading", "Weather");
			i.putExtras(bd);

			startActivity(i);
  
		}
		});
				c_time=(TextView)findViewById(R.id.c_time);
		c_day=(TextView)findViewById(R.id.c_day);
		c_month=(TextView)findViewById(R.id.c_month);
		 // "hh" is the 12-hour hour, 01 to 12, and "a" adds the AM/PM marker, so 14:05 prints as
		 // "02:05 PM".
		 String strDateFormat = "hh:mm a";
		 SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat);
		    System.out.println("Time with AM/PM field : " + sdf.format(time));
		    c_time.setText(sdf.format(time));
		    c_day.setText(Utils.strDays[dayname]);
		    // Builds the month name, a space, the day, a comma and the year, with no space after
		    // the comma.
		    c_month.setText(Utils.strMonths[monthname] +" " +date + "," + year);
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
		Dialog dialog = null;
		switch (id) {
		case 0:
			
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("No Connection");
			builder.setIcon(R.drawable.alert_dialog_icon);
			builder.setMessage(R.string.toast_msg_for_no_net_connection);
			builder.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							
							finish();
						}
					});
			dialog = builder.create();
			break;
		}
		return dialog;
	}
	/**
	 * Passes its results through the activity's fields rather than a return value; onPostExecute
	 * reads them back on the UI thread.
	 */
	private class Task_weather extends AsyncTask<Void, Void, Void> {
		/**
		 * Created along with the task using the activity as context; setCancelable(false) keeps
		 * the user from dismissing it while the fetch runs.
		 */
		private final ProgressDialog dialog = new ProgressDialog(MyStuff.this);

		@Override
		protected void onPreExecute() {
			this.dialog.setMessage("Loading...");
			this.dialog.setCancelable(false);
			this.dialog.show();

		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				weatherParser.createFeed("http://xml.customweather.com/xml?client=YOUR_CLIENT_ID&client_password=YOUR_CLIENT_PASSWORD&product=current_conditions&latitude=18.975&longitude=72.825833");

				temperature = weatherParser.getTemperature();

				Log.v("The Temperature", temperature);

				// The parsed value is treated as Celsius.
				doubleCelsius = Double.parseDouble(temperature);
				// Convert to Fahrenheit; both values are shown with up to 2
				// decimal places
				doubleFahrenheit = doubleCelsius * 1.8 + 32;
				
				// Trailing zeros are dropped, so 86.0 prints as "86" and 27.456 as "27.46".
				DecimalFormat df=new DecimalFormat("##.##");
				Celsius=df.format(doubleCelsius);
				Fahrenheit=df.format(doubleFahrenheit);
				
			} catch (SocketTimeoutException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (NumberFormatException e) {
				// a temperature that is not a number
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// A failed fetch leaves the boxes empty, not "null", and says so; the screen stays, as its
			// other buttons need no connection.
			if (Celsius != null) {
				((TextView) findViewById(R.id.cendigrade)).setText(" " + Celsius+ "\u00B0C");
				((TextView) findViewById(R.id.fahrenheat)).setText(" " + Fahrenheit + "\u00B0F");
			} else {
				Toast.makeText(MyStuff.this, R.string.toast_msg_for_no_net_connection, Toast.LENGTH_LONG).show();
			}
			// Checked first so that dismiss is only called while the dialog is still showing.
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}

	}
}
