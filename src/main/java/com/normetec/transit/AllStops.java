package com.normetec.transit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.normetec.Index;
import com.normetec.R;
import com.normetec.Utils;
import com.normetec.generalParser.ParserWithLoadMore;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists every route fetched from the feed; tapping a row opens StopNameList with that route's id
 * and name.
 */
public class AllStops extends ListActivity {
	LayoutInflater mInflater=null;
	private RouteAdapter adap=null;
	private ArrayList<HashMap<String, String>> routes=new ArrayList<HashMap<String, String>>();
   
	private ProgressDialog pd;
	private AsyncTask<String, Void, Boolean> mTask;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.night_list);
		
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// Only 160 dpi screens are locked to portrait; other densities keep the default
		// orientation handling.
		if (displaymetrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
		    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		((TextView)findViewById(R.id.listheader)).setText("Routes");
		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) 
			{	
				Intent i = new Intent(AllStops.this,Index.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		});
		
		String url="http://transitfeed.example/india_transit/mumbai/getallroutes_services.php";
		System.out.println(url);
		
		// The task is kept so onDestroy can cancel it if the activity closes while the fetch is
		// still running.
		mTask=new LoadListAsyncTask().execute(new String[] { url });

		findViewById(R.id.loadmore).setVisibility(View.GONE);

	}
	
	public void fillList(ArrayList<HashMap<String, String>> newlist)
	{
		// An empty result shows a toast and leaves the list as it was. A null list skips this
		// branch and fails on toString below.
		if(newlist!=null&&newlist.size()==0)
			Toast.makeText(getApplicationContext(), R.string.newNoFeed,Toast.LENGTH_SHORT).show();
		else
		{
			System.out.println(newlist.toString());
		
			adap = new RouteAdapter(this, newlist);
			getListView().setAdapter(adap);
		}
		
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		
		// Only a running task is cancelled; a finished one has already dismissed the dialog in
		// onPostExecute.
		if (mTask != null && mTask.getStatus() == AsyncTask.Status.RUNNING)
			mTask.cancel(true);
		
		// Dismissing here keeps the progress dialog from outliving the activity window.
		if(pd!=null)
			pd.dismiss();
		
		System.gc();
		
	}
	
	@Override
	 public void onStart() 
	 {
	     super.onStart();
	     // With no connection, dialog 0 is shown and its OK button closes the activity.
	     if(!Utils.isDataConnected(this))
	    	showDialog(0);
	 }
	
	
	@Override
	protected Dialog onCreateDialog(int id) 
	{
		Dialog result=null;
	    switch (id) 
	    {
		    // Id 0 is the only dialog built here; any other id returns null.
		    case 0:
		    	AlertDialog.Builder builder= new AlertDialog.Builder(this);
				builder.setTitle("No Connection");
				builder.setIcon(R.drawable.alert_dialog_icon);
				builder.setMessage(R.string.toast_msg_for_no_net_connection);
				builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int whichButton) { 
			        	     finish();
			           } });
				result=builder.create();
				break;
			
	    }
	    return result;
	}
	
	class LoadListAsyncTask extends AsyncTask<String, Void, Boolean> 
	{
		protected void onPreExecute()
		{
			pd=null;
			pd = new ProgressDialog(AllStops.this);
			pd.setTitle("Please Wait ...");
			pd.setMessage("Loading..");
			pd.setIndeterminate(true);
			pd.show();
		}
		
		@Override
		protected Boolean doInBackground(String... params) 
		{
			try
        	{
				String[] parseMain={"route_id", "route_color", "route_name"};
				// The parser is handed the current list, and the field is then replaced with
				// whatever getParseResult returns.
				ParserWithLoadMore cp = new ParserWithLoadMore(parseMain,"item",routes);
				cp.createFeed(params[0]);
				routes=cp.getParseResult();
				return true;
			} 
        	catch(Exception e) {
			}
			// Any parsing or network exception ends up here, and onPostExecute tells the user.
			return false;
		}
		
		@Override
		protected void onPostExecute(Boolean result)
		{
			if(pd!=null)
				pd.dismiss();
				
			if(result)
			{
				fillList(routes);	
			}
			else
				Toast.makeText(getApplicationContext(), R.string.newNoFeed,Toast.LENGTH_SHORT).show();
		}
	}

	private class RouteAdapter extends BaseAdapter
	{
		ArrayList<HashMap<String, String>> elements;
		
		Context ctx;
		public RouteAdapter(Context context, ArrayList<HashMap<String, String>> routes){
			
			this.elements = routes;
		
			ctx = context;
			// Sets the activity-level inflater that getView uses, so it must be created before the
			// list asks for any row.
			mInflater = LayoutInflater.from(ctx);
			
		}
		
		 public boolean isEnabled(int position)
		 {
		      return true;
		 }
		 
		/**
		 * The number of items in the list is the number of routes in our list.
		 *
		 * @see android.widget.ListAdapter#getCount()
		 */
		public int getCount() {
			return elements.size();
		}

		/**
		 * Returns the route map at the given index.
		 *
		 * @see android.widget.ListAdapter#getItem(int)
		 */
		public Object getItem(int position) {
			return elements.get(position);
		}

		/**
		 * Use the list index as a unique id.
		 *
		 * @see android.widget.ListAdapter#getItemId(int)
		 */
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Make a view to hold each row.
		 *
		 * @see android.widget.ListAdapter#getView(int, android.view.View,
		 *      android.view.ViewGroup)
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A ViewHolder keeps references to children views to avoid
			// unneccessary calls
			// to findViewById() on each row.
			ViewHolder holder;

			// When convertView is not null, we can reuse it directly, there is no
			// need
			// to reinflate it. We only inflate a new View when there is none
			// to reuse.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.row_for_allstops_list,
						null);

		        holder = new ViewHolder();
	
				holder.bt_one = (Button) convertView.findViewById(R.id.bt_one);
				holder.route=(TextView) convertView.findViewById(R.id.route_name);
				
				// Bind the data efficiently with the holder.
				convertView.setTag(holder);
			} else {
				// Get the ViewHolder back to get fast access to the Button.
				holder = (ViewHolder) convertView.getTag();
			}
			
			    // Rows are recycled, so every field is set again for each position rather than
			    // relying on the earlier row's values.
			    holder.bt_one.setVisibility(View.VISIBLE);
				holder.bt_one.setText(elements.get(position).get("route_id"));
				// route_color is "r;g;b"
				String[] rbg=elements.get(position).get("route_color").split(";");
				holder.bt_one.setBackgroundColor(Color.rgb(Integer.parseInt(rbg[0]),Integer.parseInt(rbg[1]),Integer.parseInt(rbg[2])));
				
				
				holder.route.setText(elements.get(position).get("route_name"));
          
			// A new listener is attached on every bind so a recycled row opens the route it now
			// shows, not the one it showed before.
			convertView.setOnClickListener(new OnRouteClickListener(elements.get(position).get("route_id"),elements.get(position).get("route_name")));

			return convertView;
		}

		private class OnRouteClickListener implements View.OnClickListener {
	           private  String route;
	           private  String routeName;
	           OnRouteClickListener( String route_id,  String route_name) {
	               route = route_id;
	             routeName = route_name;
	           }

	           public void onClick(View arg0) 
	           {
	        	   Intent i=new Intent(AllStops.this,StopNameList.class);
	        	   i.putExtra("route_id", route);
	        	   i.putExtra("stop_name", routeName);
	       
	        	   startActivity(i);
	           }
		}
		
		
		class ViewHolder {
			
			Button bt_one;
			
			TextView route;
			
		}


	}
}
