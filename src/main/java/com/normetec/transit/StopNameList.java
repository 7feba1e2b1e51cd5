/*
 * Lists the stops along one route. onCreate builds the stop URL from the intent's route_id with
 * direction_id 0 and starts LoadInBoundListAsyncTask. That task shows a progress dialog, parses
 * stop rows off the UI thread, then passes them to fillList, which shows each stop_name. Tapping a
 * row opens StopDetail_homelist_transit with that stop's id, name, lat and lon. Both task classes
 * store their dialog in the shared pd field, and onDestroy cancels whichever task is running and
 * dismisses the dialog.
 */
package com.normetec.transit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.normetec.Index;
import com.normetec.R;
import com.normetec.Utils;
import com.normetec.generalParser.ParserWithLoadMore;

import java.util.ArrayList;
import java.util.HashMap;

public class StopNameList extends ListActivity {
	
	/**
	 * Both tasks are kept so onDestroy can cancel whichever one is still running.
	 */
	private AsyncTask<String, Void, Boolean> inBoundTask,outBoundTask;
	ArrayList<HashMap<String, String>> inBoundList = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> outBoundList = new ArrayList<HashMap<String, String>>();
	/**
	 * The rows currently bound to the ListView. Item clicks index into this list by position, so
	 * it must be the same list the adapter shows.
	 */
	ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	private ProgressDialog pd;

	public void onCreate(Bundle icicle) 
	{
		super.onCreate(icicle);
		setContentView(R.layout.search_and_add_transit);
		((TextView)findViewById(R.id.listheader)).setText("Stop Names");
		String route_id=getIntent().getStringExtra("route_id");
		String headerText=getIntent().getStringExtra("stop_name");
		((TextView)findViewById(R.id.headertxt)).setText(headerText);
		// direction_id is fixed at 0 for this load.
		String url = Utils.TRANSIT_STOP_URL +"route_id="+route_id+"&direction_id="+"0";
		System.out.println(url);
		inBoundTask=new LoadInBoundListAsyncTask().execute(url);
		
		this.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position,long id)
			{
				Intent i=new Intent(StopNameList.this,StopDetail_homelist_transit.class);
				// These keys match the field names the parser was given, so each extra comes from
				// the tapped row.
				i.putExtra("id", list.get(position).get("stop_id"));
				i.putExtra("name", list.get(position).get("stop_name"));
				i.putExtra("lon", list.get(position).get("stop_lon"));
				i.putExtra("lat", list.get(position).get("stop_lat"));

				startActivity(i);
			}
		});
		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(StopNameList.this,Index.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
				

			}
		});
	}
	public  void fillList(ArrayList<HashMap<String, String>> newlist) {
		// list is set before the adapter so that positions from item clicks match the rows on
		// screen.
		list=newlist;
		// Only stop_name is shown, in the R.id.tone view of each row.
		SimpleAdapter mSchedule = new SimpleAdapter(this, newlist,
		R.layout.smaller_height_row,new String[] {"stop_name" }, new int[] {R.id.tone });
		this.getListView().setAdapter(mSchedule);

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (inBoundTask != null && inBoundTask.getStatus() == AsyncTask.Status.RUNNING) {
			inBoundTask.cancel(true);
		}
		if (outBoundTask != null && outBoundTask.getStatus() == AsyncTask.Status.RUNNING) {
			outBoundTask.cancel(true);
		}

		if (pd != null) {
			pd.dismiss();
		}
		// Asks the runtime for a garbage collection; the activity is already torn down at this
		// point.
		System.gc();
	}

	@Override
    public void onStart() 
    {
        super.onStart();
        if(!Utils.isDataConnected(this))
        {
        	// A missing connection shows dialog 0, whose OK button closes this page.
        	showDialog(0);
        }
    }
  
    @Override
	protected Dialog onCreateDialog(int id) {
	    Dialog result = null;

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
		            	StopNameList.this.finish();
		            }
		          });
		      result = builder.create();
	      }
	    }

	    return result;
	  }
    
    /**
     * Loads stops for direction 0 into inBoundList and shows them when parsing succeeds.
     */
    class LoadInBoundListAsyncTask extends AsyncTask<String, Void, Boolean> {

		@Override
		protected void onPreExecute() 
		{	
			  // Each run replaces the shared pd, so only the most recent dialog is dismissed.
			  pd=null;
			  pd = new ProgressDialog(StopNameList.this);
			  pd.setTitle("Please Wait ...");
			  pd.setMessage("Loading..");
			  pd.setIndeterminate(true);
			  pd.show();
		}		
		@Override
		protected Boolean doInBackground(String... params) {
			Boolean b;
			try
			{
	    		String  []  parseMain = {"stop_name","stop_id","stop_lon","stop_lat"};					
				// The parser receives the current inBoundList, and its result replaces that list.
				ParserWithLoadMore cp = new ParserWithLoadMore(parseMain, "item",inBoundList);
				cp.createFeed(params[0]);
	    		inBoundList = cp.getParseResult();
	    		b=Boolean.valueOf(true);
			 }
			   catch(Exception e)
			   {
				   b=Boolean.valueOf(false); 
			   }
		        return(b);
		    }
		@Override
		protected void onPostExecute(Boolean result) 
		{
			if (pd != null) 
			{
				pd.dismiss();
			}
			// On failure the list stays empty and the user is told.
			if (result)
			{
				fillList(inBoundList);
			}
			else
			{
				Toast.makeText(getApplicationContext(), R.string.newNoFeed, Toast.LENGTH_SHORT).show();
			}

		}
	}
    /**
     * Follows the same steps as the inbound task, but stores its rows in outBoundList and shows
     * those.
     */
    class LoadOutBoundAsyncTask extends AsyncTask<String, Void, Boolean> {

		@Override
		protected void onPreExecute() 
		{	
			  pd=null;
			  pd = new ProgressDialog(StopNameList.this);
			  pd.setTitle("Please Wait ...");
			  pd.setMessage("Loading..");
			  pd.setIndeterminate(true);
			  pd.show();
		}		
		@Override
		protected Boolean doInBackground(String... params) {
			Boolean b;
			try
			{
	    		// Uses the same field names as the inbound task, with stop_lat listed before
	    		// stop_lon.
	    		String  []  parseMain = {"stop_name","stop_id","stop_lat","stop_lon"};					
				ParserWithLoadMore cp = new ParserWithLoadMore(parseMain, "item",outBoundList);
				cp.createFeed(params[0]);
	    		outBoundList = cp.getParseResult();
	    		b=Boolean.valueOf(true);
			 }
			   catch(Exception e)
			   {
				   b=Boolean.valueOf(false); 
			   }
		        return(b);
		    }
		@Override
		protected void onPostExecute(Boolean result) 
		{
			if (pd != null) 
			{
				pd.dismiss();
			}
			if (result)
			{
				fillList(outBoundList);
			}
			else
			{
				Toast.makeText(getApplicationContext(), R.string.newNoFeed, Toast.LENGTH_SHORT).show();
			}

		}
	}
	
}
