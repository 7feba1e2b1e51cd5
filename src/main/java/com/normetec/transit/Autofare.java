/*
 * Looks up a fare from a local database for a meter reading the user types, and shows it in a text
 * view. onCreate takes the screen title from the intent and builds the database helper. The
 * calculate button chooses a table from the intent's "mode" extra, checks the meter text and turns
 * the checkbox into a 0/1 mode. It then asks the helper for the fare and displays the returned
 * text. The home button goes back to Index, clearing the activities above it.
 */
package com.normetec.transit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.normetec.Index;
import com.normetec.R;
import com.normetec.dbcallsfromnativelibs.CommonDBCalls;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class Autofare extends Activity
{	
	CheckBox midnightCheck;
	EditText meter;
	boolean isFromLocation=false;
	LayoutInflater mInflater;
	
	static final String Favtablename = "tableFAV";
	AsyncTask<String, Void, ArrayList<HashMap<String, String>>> mTask;
	ArrayList<HashMap<String, String>> citysearchlist=new ArrayList<HashMap<String,String>>();

	boolean isErrorOcured=false;
	int selected_position=1;
	CommonDBCalls myDbHelper;
	String fareText;
	String table_name;
	int midnight;
	TextView fareView;
	TextView titleView;
	TextView header;
	String title;
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_fare);
         // The "title" extra is used as both the label text and the list header.
         title=getIntent().getStringExtra("title");
         midnightCheck=(CheckBox) findViewById(R.id.check1);

         meter=(EditText) findViewById(R.id.edit_text);
		 fareView=(TextView) findViewById(R.id.rs);
		 titleView=(TextView) findViewById(R.id.label_1);

		 header=(TextView) findViewById(R.id.listheader);
		 titleView.setText(title);
		 header.setText(title);

		 myDbHelper=new CommonDBCalls(this);
			

		 try 
			{
				// createDataBase must succeed before any lookup; on IOException the activity
				// finishes instead of showing a screen with no usable data.
				myDbHelper.createDataBase();

			} 
			catch (IOException e) 
			{
				finish();
			}
		
		findViewById(R.id.cal).setOnClickListener(
					new View.OnClickListener() 
					{
					
					public void onClick(View v) 
					{
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						 imm.hideSoftInputFromWindow((Autofare.this).getCurrentFocus().getWindowToken(),0);
				   // The "mode" extra must be an integer string, since parseInt here runs outside
				   // the try and a bad value would throw from the click.
				   if(Integer.parseInt(getIntent().getStringExtra("mode"))==1){
				   table_name="Mumbaitaxi";
				   }
				   
					   table_name="Mumbaitaxi";
				   // After these steps only mode 0 selects Mumbaiauto; any other mode, for example
				   // 1 or 2, leaves Mumbaitaxi.
				   if(Integer.parseInt(getIntent().getStringExtra("mode"))==0){
					   table_name="Mumbaiauto";
				   }
				   Log.v("table",table_name);
				   System.out.println("meter val u="+meter.getText().toString());
				   // Only the exact texts "0" and "0.0" are refused here, so input such as "00" or
				   // an empty field still goes to the lookup.
				   if(meter.getText().toString().equals("0")||meter.getText().toString().equals("0.0"))
				   {
					   Toast.makeText(Autofare.this, "Please enter a valid Meter", Toast.LENGTH_LONG).show();
					   meter.setText("");
					   System.out.println("The my list val is=");
				   }
			   else {
				   try {
					   // The checkbox chooses the fare mode passed to getAutoFare: 1 when
					   // checked, 0 otherwise.
					   if(midnightCheck.isChecked())
						midnight=1;
					   else
						   midnight=0;
					// The database is opened and closed around each lookup; an exception skips
					// close, clears the old fare and tells the user.
					myDbHelper.openDataBase();
					
					 System.out.println("The meter valur is="+meter.getText().toString()+"The mode val="+midnight);
					// The raw meter text is passed as typed, and the returned string is shown
					// unchanged.
					fareText=myDbHelper.getAutoFare(meter.getText().toString(),midnight,table_name);
					fareView.setText(fareText);
					myDbHelper.close();
				} catch (Exception e) {
					isErrorOcured=true;
					fareView.setText("");
					Toast.makeText(Autofare.this, R.string.toast_msg_for_exception, Toast.LENGTH_LONG).show();
				}
			   
			   }
			}
						
		});
		
		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {
				Intent i = new Intent(Autofare.this,Index.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
			});	
		
		// The field now holds this second helper, and the click listener reads the field when
		// clicked, so lookups use this instance.
		myDbHelper=new CommonDBCalls(this);
		

		try 
		{
			myDbHelper.createDataBase();

		} 
		catch (IOException e) 
		{
			finish();
		}
		
	}

}
