/*
 * Shows the detail page for one transit stop. It reads the stop's lat, lon, name and id from the
 * launching intent and centres a map on that point at zoom 17, with a marker for the stop and a
 * my-location overlay. In the background it loads the routes that serve the stop.
 * LoadListAsyncTask shows a progress dialog, parses the feed into routes off the UI thread, then
 * dismisses the dialog and hands the rows to fillList, which binds them through RouteAdapter.
 * Tapping a route opens StopNameList with that route's id and this stop's name. onStart checks for
 * a data connection, and onDestroy cancels a running load and dismisses the dialog.
 */
package com.normetec.transit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.OverlayItem;
import com.normetec.Index;
import com.normetec.R;
import com.normetec.Utils;
import com.normetec.generalParser.ParserWithLoadMore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StopDetail_homelist_transit extends MapActivity 
{
	
	@SuppressWarnings("unchecked")
	ArrayList<HashMap<String, String>> elements, list = new ArrayList<HashMap<String, String>>();
	private ListView listview;
	private ProgressDialog pd;

	
	/**
	 * Kept so that onDestroy can cancel the load if it is still running.
	 */
	private AsyncTask<String, Void, Boolean> backGroundTask;
	/**
	 * These are decimal-degree strings from the intent. onCreate and the StopOverlay constructor
	 * both parse them with Double.valueOf, so a missing or non-numeric extra throws at those
	 * points.
	 */
	String stopLat,stopLon,stopName;
	private Object[] route_col;
	private MyLocationOverlay myLocation=null;
	private StopOverlay stopOverlay=null;
	private MapView map=null;
	private RouteAdapter adap =null;
	LayoutInflater mInflater=null;
	/**
	 * Set to the size of routes just before each parse, which is the index where the newly loaded
	 * rows begin.
	 */
	private int start;
	/**
	 * Holds the parsed route rows, each a map with the keys route_name, route_id and route_color,
	 * as listed in doInBackground.
	 */
	private ArrayList<HashMap<String, String>> routes = new ArrayList<HashMap<String, String>>();
	 String[] rbg;
	public void onCreate(Bundle icicle) 
	{
		super.onCreate(icicle);
		setContentView(R.layout.transit_stop_detail);
		((TextView)findViewById(R.id.listheader)).setText("Stop Detail");
		listview=(ListView)findViewById(R.id.listv);
		stopLat=getIntent().getStringExtra("lat");
		stopLon=getIntent().getStringExtra("lon");
		stopName=getIntent().getStringExtra("name");
		String stopId=getIntent().getStringExtra("id");
		Log.v("LAT", stopLat);
		Log.v("LAT", stopLon);
		Log.v("LAT", stopName);
		Log.v("LAT", stopId);
		((TextView)findViewById(R.id.sublistheader)).setText(stopName);
		// The stop is selected by appending a stop_id query parameter to the base detail URL.
		String url = Utils.TRANSIT_STOP_DETAIL +"stop_id="+stopId;
		System.out.println("Inner Url"+url);

		// The load starts before the map is set up; its result reaches the list later on the UI
		// thread through onPostExecute.
		backGroundTask = new LoadListAsyncTask().execute(url);

		map=(MapView)findViewById(R.id.mapView);
		map.getController().setCenter(getPoint(Double.valueOf(stopLat),Double.valueOf(stopLon)));
		map.getController().setZoom(17);
		map.setBuiltInZoomControls(true);
		
		stopOverlay=new StopOverlay();
		map.getOverlays().add(stopOverlay);
		
		myLocation=new MyLocationOverlay(this, map);
		map.getOverlays().add(myLocation);
		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i=new Intent(StopDetail_homelist_transit.this,Index.class);
				// FLAG_ACTIVITY_CLEAR_TOP returns to an existing Index and clears the activities
				// above it, and finish() also removes this page.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		});
	}
	
	
	/**
	 * MapActivity requires this method; it returns false because no route is drawn on the map.
	 */
	protected boolean isRouteDisplayed() {
		return(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The compass runs only while the page is in the foreground; onPause turns it off again.
		myLocation.enableCompass();
	}

	@Override
	public void onPause() {
		super.onPause();
		myLocation.disableCompass();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result=true;

		// S toggles satellite view and Z shows the zoom controls. H is consumed without any
		// action, and every other key goes to the superclass.
		if (keyCode==KeyEvent.KEYCODE_S) {
			map.setSatellite(!map.isSatellite());
		}
		else if (keyCode==KeyEvent.KEYCODE_Z) {
			map.displayZoomControls(true);
		}
		else if (keyCode==KeyEvent.KEYCODE_H) {
			
		}

		else {
			result=super.onKeyDown(keyCode, event);
		}

		return(result);
	}
	private GeoPoint getPoint(double lat, double lon) 
	{
		// GeoPoint takes integer microdegrees, so for example 12.9716 becomes 12971600; the cast
		// truncates any further digits toward zero.
		return(new GeoPoint((int)(lat*1000000.0), (int)(lon*1000000.0)));
	}
	public  void fillList(ArrayList<HashMap<String, String>> newlist) {

		// An empty result shows a toast and leaves any earlier adapter in place. Otherwise a new
		// RouteAdapter is built over the given list.
		if ((newlist != null && newlist.size() == 0)) 
		{
			Toast.makeText(getApplicationContext(),
					R.string.newNoFeed, Toast.LENGTH_SHORT).show();
		} else 
		{
			System.out.println(newlist.toString());
			adap = new RouteAdapter(this, newlist);

			listview.setAdapter(adap);

	}

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// cancel(true) is only requested while the task is RUNNING, and it may interrupt the
		// background thread.
		if (backGroundTask != null && backGroundTask.getStatus() == AsyncTask.Status.RUNNING) {
			backGroundTask.cancel(true);
		}

		if (pd != null) {
			pd.dismiss();
		}
		System.gc();
	}
    public void onStart() 
    {
        super.onStart();
        if(!Utils.isDataConnected(this))
        {
        			    // Triggers onCreateDialog with id 0, which builds the no-connection alert.
        			    showDialog(0);
        }
    }
  
    @Override
	protected Dialog onCreateDialog(int id) {
	    Dialog result = null;

	    // Only id 0 builds a dialog; any other id returns null.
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
		            	// Pressing OK closes this page, because it cannot load without a
		            	// connection.
		            	StopDetail_homelist_transit.this.finish();

		            }
		          });
		      result = builder.create();

	      }
	    }

	    return result;
	  }
    
    class LoadListAsyncTask extends AsyncTask<String, Void, Boolean> {

		@Override
		protected void onPreExecute() 
		{
			  // Runs on the UI thread before doInBackground, and replaces pd on each run so
			  // onPostExecute and onDestroy dismiss the current dialog.
			  pd=null;
			  pd = new ProgressDialog(StopDetail_homelist_transit.this);
			  pd.setTitle("Please Wait ...");
			  pd.setMessage("Loading..");
			  pd.setIndeterminate(true);
			  pd.show();

		}

		@Override
		protected Boolean doInBackground(String... params) {
			if (routes != null) {
				// routes starts as an empty list, so the first load records 0.
				start = routes.size();
			} else {
				start = 0; }
				Boolean b;
			try
			{
	    		String  []  parseMain             =  {"route_name","route_id","route_color"};
	    		// The parser receives the current routes and its result replaces it, so repeat
	    		// loads build on earlier rows.
	    		ParserWithLoadMore cp = new ParserWithLoadMore(parseMain, "item",routes);
				// If createFeed or getParseResult throws, the assignment below is skipped, routes
				// keeps its earlier rows and the task reports false.
				cp.createFeed(params[0]);
	    		routes = cp.getParseResult();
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
			// Runs on the UI thread, so it can touch the dialog and the list views.
			if (pd != null) {
				pd.dismiss();
			}
			if (result)
			{
				fillList(routes);
			}
			else
			{
				Toast.makeText(getApplicationContext(),
						R.string.newNoFeed, Toast.LENGTH_SHORT).show();
			}

		}
	}
    /**
     * Binds one row per route: the route name plus a coloured button labelled with the route's
     * first id.
     */
    private class RouteAdapter extends BaseAdapter 
	{
		ArrayList<HashMap<String, String>> elements;
		Context ctx;
		 
		public RouteAdapter(Context context, ArrayList<HashMap<String, String>> mylist_value)
		{
			elements = mylist_value;
			ctx = context;
			// Sets the activity's mInflater field, which getView uses to inflate new rows.
			mInflater = LayoutInflater.from(ctx); 
		}
		
		public boolean isEnabled(int position) 
		{
	        return true;
	    }
		public int getCount() {
			return elements.size();
		}

		public Object getItem(int position) {
			return elements.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			ViewHolder holder;

			// Recycled rows reuse the ViewHolder stored in their tag, so findViewById runs only
			// when a row is first inflated.
			if (convertView == null) 
			{
				convertView = mInflater.inflate(R.layout.smaller_height_row_transit, null);
				holder=new ViewHolder();
				holder.bt_one=(Button)convertView.findViewById(R.id.colourbtone);
				holder.route_name=(TextView)convertView.findViewById(R.id.tone);
				convertView.setTag(holder);
			} else 
			{
				holder = (ViewHolder) convertView.getTag();
			}
			 
			holder.route_name.setText(elements.get(position).get("route_name"));
			// route_id and route_color are comma-separated lists, and only the first entry of each
			// is shown.
			String route[] = elements.get(position).get("route_id").split(",");
			String route_col[]=elements.get(position).get("route_color").split(",");
			holder.bt_one.setVisibility(View.VISIBLE);
			holder.bt_one.setText(route[0]);
			// Each colour entry is three decimal components separated by semicolons, so "255;0;0"
			// gives Color.rgb(255,0,0). Non-numeric or fewer than three parts throw here.
			String rbg[]=route_col[0].split(";");
			holder.bt_one.setBackgroundColor(Color.rgb(Integer.parseInt(rbg[0]), Integer.parseInt(rbg[1]), Integer.parseInt(rbg[2])));
			// Listeners are set on every bind so a recycled row opens its current route, not the
			// one it showed before.
			holder.bt_one.setOnClickListener(new OnRouteClickListener(route[0]));
			holder.route_name.setOnClickListener(new OnRouteClickListener(route[0]));
			return convertView;
		}
		/**
		 * Opens the stop list for one route and passes along this stop's name, which StopNameList
		 * shows as its header.
		 */
		private class OnRouteClickListener implements View.OnClickListener {
			private String route;

			OnRouteClickListener(String route_id) {
				route=route_id;
			}

			@Override
			public void onClick(View view) {
				
				Intent i=new Intent(StopDetail_homelist_transit.this,StopNameList.class);
				i.putExtra("route_id", route); 
				i.putExtra("stop_name", stopName); 

				startActivity(i);
			}
		}
		class ViewHolder
		{
			TextView route_name;
			Button bt_one;
		}


	}
    /**
     * Draws a single marker at this stop; tapping it shows the stop name in a toast.
     */
    private class StopOverlay extends ItemizedOverlay<CustomItem> 
    {
		  private List<CustomItem> items=new ArrayList<CustomItem>();

		  public StopOverlay() 
		  {
		    // The default marker is null, so each item supplies its own drawable through
		    // CustomItem.getMarker.
		    super(null);

		      items.add(new CustomItem(getPoint(Double.valueOf(stopLat),Double.valueOf(stopLon)), " ",
			                stopName,getMarker(R.drawable.marker)));

		    // populate() must come after items is filled; it calls size() and createItem for each
		    // index before the overlay draws.
		    populate();
		  }
		  @Override
		  protected CustomItem createItem(int i) {
		    return(items.get(i));
		  }

		  @Override
		  public void draw(Canvas canvas, MapView mapView,
		                   boolean shadow) {
		    super.draw(canvas, mapView, shadow);
		  }

		  @Override
		  protected boolean onTap(int i) {
		    // The snippet holds the stop name; the title was set to a single space.
		    Toast.makeText(StopDetail_homelist_transit.this,
		                   items.get(i).getSnippet(),
		                   Toast.LENGTH_SHORT).show();
		    return(true);
		  }

		  public int size() {
		    return(items.size());
		  }
		  private Drawable getMarker(int resource) {
				Drawable marker=getResources().getDrawable(resource);

				marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
				// Moves the bounds so the marker's bottom centre sits on the stop's point.
				boundCenterBottom(marker);

				return marker;
		  }
		}

    /**
     * Overlay item that returns its own drawable rather than the overlay's default.
     */
    class CustomItem extends OverlayItem { // inner class
		Drawable marker=null;

		CustomItem(GeoPoint pt, String name, String snippet,
			Drawable marker) {
		super(pt, name, snippet);
		this.marker=marker;
		}

		@Override
		public Drawable getMarker(int stateBitset) {
		Drawable result=marker;

		// Applies the focus and press state bits to the drawable before it is drawn.
		setState(result, stateBitset);
		return(result);
		}
	}
}
