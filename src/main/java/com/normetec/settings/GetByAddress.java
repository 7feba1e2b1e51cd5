/*
 * Lets the user type an address, geocodes it in the background and shows the matches in a list;
 * tapping a match saves it as the current location. A search runs getLoc, which builds the request
 * URL, resets storeLocation to a new empty list and starts GeocodeTask. That task fills the list
 * off the UI thread, then on the UI thread either binds a MyAdapter to it or posts showResults,
 * which reports the error and closes the activity. Choosing a row adds or updates the location row
 * in the database through myDbHelper, writes the same values to the "twitprefs" preferences and
 * finishes. storeLocation is shared by the task, the adapter, the click handlers and the
 * retained-instance methods, and survives rotation through LoadedList.
 */
package com.normetec.settings;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.normetec.Index;
import com.normetec.R;
import com.normetec.Utils;
import com.normetec.dbcallsfromnativelibs.CommonDBCalls;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen for picking a location from geocoded search results; it extends ListActivity so
 * getListView() gives the result list.
 */
public class GetByAddress extends ListActivity{
		
	    EditText addressField;
		ProgressDialog pd;
		SimpleAdapter mSchedule;
		LayoutInflater mInflater;
		boolean isupdated = false;
		String address;
		/**
		 * Row key returned by checkLocation; -1 means no stored row has that latitude and
		 * longitude.
		 */
		int pk_for_record_in_db;
		CommonDBCalls myDbHelper;
		String longitude;
		String[] value; 
		boolean islocationparsed = false;
		/**
		 * Current result rows, each a map keyed by "Latitude", "Longitude", "City" and, when
		 * present, "State"; getLoc replaces it with a new list before each search.
		 */
		ArrayList<HashMap<String,String>> storeLocation = new ArrayList <HashMap<String,String>>();
		private MyAdapter adap;
		 /**
		  * Created in getLoc on the UI thread, so showResults posted through it runs on the UI
		  * thread; onDestroy removes pending posts.
		  */
		 private volatile Handler mHandler;

		/**
		 * Failure path after a search: an empty or null list gives an error toast and closes the
		 * screen; otherwise the list is shown.
		 */
		private Runnable showResults = new Runnable() {
			@Override
			public void run() {
				if(pd != null)pd.dismiss();
				if(storeLocation == null){
					Toast.makeText(GetByAddress.this, R.string.newlocationError, Toast.LENGTH_SHORT).show();
					GetByAddress.this.finish();
				}else if(storeLocation.size() == 0){
					Toast.makeText(GetByAddress.this, R.string.newlocationError, Toast.LENGTH_SHORT).show();
					GetByAddress.this.finish();
				}else{
					adap = new MyAdapter(GetByAddress.this,storeLocation);
					getListView().setAdapter(adap);
				}
			}
		};

		/** Called when the activity is first created. */
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.enter_address_for_loc_setting);
	        
	        /*
	    	 * Lock to portrait on medium-density screens
	    	 */
	    	DisplayMetrics displaymetrics = new DisplayMetrics();
	    	// Reads the screen density so only medium-density devices are forced into portrait.
	    	getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
	    	if (displaymetrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
	    		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    	}

			// Home button goes back to Index; FLAG_ACTIVITY_CLEAR_TOP drops the activities above
			// an existing Index instead of stacking a new one.
			findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
				
				
				public void onClick(View v) {	
					Intent i = new Intent(GetByAddress.this,Index.class);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
				}
			});
	        
	    
	        addressField = (EditText)findViewById(R.id.keyword);
	            
	        //create the database, quit if that fails
			myDbHelper = new CommonDBCalls(GetByAddress.this);
	      	 try {
	      		// If the database cannot be created the activity is asked to finish.
	      		myDbHelper.createDataBase();
	      	} catch (IOException e1) {
	      		GetByAddress.this.finish();
			}
	      	
	      	// After a rotation the results retained by onRetainNonConfigurationInstance come back
	      	// here, so the list is rebuilt without a new network request.
	      	LoadedList list = (LoadedList) getLastNonConfigurationInstance();
	  		if(list != null){
	  			storeLocation = list.storeList;
	  			if(storeLocation.size() == 0){
	  	    		Toast.makeText(GetByAddress.this, R.string.newlocationError, Toast.LENGTH_SHORT).show();
	  	    		GetByAddress.this.finish();
	  	    	}else{
	  	    		adap = new MyAdapter(GetByAddress.this,storeLocation);
	  	    		getListView().setAdapter(adap);
	  	    	}
	  		}
	        
	        // Same save steps as RowClickListener.onClick: look up the location, insert or update
	        // it, then store it in preferences and close.
	        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				public void onItemClick(AdapterView<?> parent, View view, int position,long id ) {
					
					String lat = storeLocation.get(position).get(
							"Latitude");
					String lon = storeLocation.get(position).get(
							"Longitude");
					String state = storeLocation.get(position).get(
							"State");
					String city = storeLocation.get(position).get(
							"City");
					
					// check whether location entry already exists
					try {
						// The database is opened and closed around each call rather than held
						// open; a failure in the lookup stops before anything is written.
						myDbHelper.openDataBase();
						pk_for_record_in_db = myDbHelper.checkLocation(lat, lon);
						myDbHelper.close();

					} catch (Exception e) {
						myDbHelper.close();
						Toast.makeText(GetByAddress.this,
								R.string.newlocationError, Toast.LENGTH_LONG)
								.show();
						return;
					}

					// if location entry does not exist, create
					if (pk_for_record_in_db == -1) {
						
						myDbHelper.openDataBase();
						myDbHelper.addLocation(city, state, lat, lon);
						myDbHelper.close();

					}
					// else update
					else {
						// checkLocation returns an int key, widened here to the long row id
						// updateLocation takes.
						long rowid = pk_for_record_in_db;
						myDbHelper.openDataBase();
						myDbHelper.updateLocation(rowid, city, state, lat, lon);
						myDbHelper.close();
					}
					
					
					// These are the same preferences getGPS reads, so the chosen place becomes the
					// stored position for later lookups.
					SharedPreferences settings = getSharedPreferences("twitprefs",
							Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = settings.edit();
				
					editor.putString("long", lon);
					editor.putString("lat", lat);
					editor.putString("city", city);
					editor.putString("state", state);
					// Marks that a location has been set, next to the four values above.
					editor.putBoolean("activate", true);
					editor.commit();
					
					Toast.makeText(GetByAddress.this, "Your location has been changed",Toast.LENGTH_LONG).show();
					GetByAddress.this.finish();
				}
			});

	        // Keyboard action on the address field; the keyboard is hidden for any action, but a
	        // search starts only for IME_ACTION_SEARCH.
	        addressField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				
				
				public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
					// on keyboard search action
					// hide the keyboard
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(addressField.getWindowToken(), 0);
					if(arg1 == EditorInfo.IME_ACTION_SEARCH){
						// A blank or whitespace-only entry gives a prompt instead of a request.
						if (TextUtils.getTrimmedLength(addressField.getText()) == 0) {
							Toast t = Toast.makeText(getApplicationContext(), "Please enter an address", Toast.LENGTH_SHORT);
							 t.show();
						}else{
							address = addressField.getText().toString();
							getLoc();
							
						}
						
					}
					// Returning false leaves the action for the default handling as well.
					return false;
				}
			});
	        // Search button does the same check and search as the keyboard search action.
	        findViewById(R.id.search_bt).setOnClickListener(new View.OnClickListener() {
				
				
				public void onClick(View arg0) {
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(addressField.getWindowToken(), 0);
					if (TextUtils.getTrimmedLength(addressField.getText()) == 0) {
						Toast t = Toast.makeText(getApplicationContext(), "Please enter an address", Toast.LENGTH_SHORT);
						 t.show();
					}else{
						address = addressField.getText().toString();
						getLoc();
					}
					
				}
			});
	        
	    }
        
        /**
         * Builds storeLocation from a second geocode service through GetAddressParser, using the
         * stored position; returns false when no position is stored or when any step throws.
         */
        public boolean getLatandLong(String code){
    		boolean flag = true;
    		// Spaces become %20 so the address can be appended to the query string; other
    		// characters are passed as typed.
    		code = code.replace(" ", "%20");
    		try{
    			String[] loc_array = getGPS();
    			if(loc_array != null){
    				storeLocation = new ArrayList<HashMap<String ,String>>();
        	    	String[] items = {"Latitude","Longitude","City","State"};
        	    	// The first two stored position values are handed to the parser with the field
        	    	// names to read from each "Result" element.
        	    	GetAddressParser cp = new GetAddressParser(items,"Result" ,loc_array[0],loc_array[1]);
        			cp.createFeed("http://local.yahooapis.com/MapsService/V1/geocode?appid=YOUR_YAHOO_APP_ID&location=" + code);
        			storeLocation = cp.getParseResult();
    			}else{
    				flag = false;
    			}
    			
    		}catch(Exception e){
    			islocationparsed = false;
    			if(pd != null)pd.dismiss();
    			flag = false;
    		}
    		return flag;
        }
        
        /**
         * Starts one search for the current address; called from the search button and the
         * keyboard search action.
         */
        public void getLoc(){
        	mHandler = null;
		    mHandler = new Handler();
        	pd = null;
        	// A cancelable dialog shown at once; GeocodeTask.onPreExecute replaces it with its
        	// own.
        	pd = new ProgressDialog(this);
    		pd.setTitle("Please Wait ...");pd.setMessage("Loading ...");
    		pd.setIndeterminate(true);pd.setCancelable(true);
    		pd.show();
            
           // The words keep their spaces; encodeQuery sends "12 Main St" as "12+Main+St".
           String query = address.trim();
        	String url="https://maps.google.com/maps/geo?q="+encodeQuery(query)+"&output=json&oe=utf8&sensor=true_or_false&key=YOUR_GOOGLE_MAPS_KEY";

                                // Fetch the geocode result in the background, into a new list that no
                                // adapter shows yet, so earlier results are not kept.
    			storeLocation = new ArrayList<HashMap<String ,String>>();
    			new GeocodeTask().execute(url);
        }

        /**
         * Form-encodes a query value as UTF-8, e.g. "Oak & Pine" becomes "Oak+%26+Pine".
         */
        private static String encodeQuery(String value) {
        	try {
        		return URLEncoder.encode(value, "UTF-8");
        	} catch (UnsupportedEncodingException e) {
        		// Java requires every platform to support UTF-8, so this fallback returns the text
        		// unencoded only if that fails.
        		return value;
        	}
        }
        
        
        /**
         * Keeps the results across a configuration change; an empty or null list is not kept, so
         * onCreate then shows a blank screen waiting for a search.
         */
        @Override
    	public Object onRetainNonConfigurationInstance() {
    		LoadedList list = null;
    		if (storeLocation != null && storeLocation.size() > 0) {
    			list = new LoadedList(storeLocation);
    		}
    		return list;
    	}
        @Override
        public void onDestroy() {
        	super.onDestroy();
        	
        	// Closes the database, dismisses any open dialog and removes a pending showResults so
        	// it cannot run on a destroyed activity.
        	if(myDbHelper != null)myDbHelper.close();
        	if(pd != null){
                pd.dismiss();
                pd = null;
            }
        	if(mHandler != null){
        		mHandler.removeCallbacks(showResults);
        	}
        }
        
         
        /**
         * Stored position read from the "twitprefs" preferences through Utils.gPSArray;
         * getLatandLong treats a null result as no position.
         */
        private String[] getGPS() {
    		final SharedPreferences prefs = getSharedPreferences("twitprefs", Context.MODE_PRIVATE);
    		return Utils.gPSArray(prefs);
    	}
        
         
        /**
         * Fetches and parses one geocode response; success makes the list visible, failure goes
         * through showResults.
         */
        private class GeocodeTask extends AsyncTask<String, Void, Boolean>{

          @Override
            protected void onPreExecute(){
              // Replaces the dialog from getLoc so only one is on screen.
              if(pd != null)pd.dismiss();
              pd=null;
              pd=new ProgressDialog(GetByAddress.this);
              pd.setMessage("Loading ...");
              pd.show();
            }

            @Override
            protected Boolean doInBackground(String...params){
              boolean result = true;
              String place;
              try{
   
                // Runs off the UI thread; postData returning null counts as a failed search.
                PostDataHelper pdata = new PostDataHelper(getApplicationContext());
                String res = pdata.postData(params[0]);
                
                if(res == null){
                  result = false;
                  return result;
                }
               JSONObject obj=new JSONObject(res);
               // Value is unused, but a response without "name" throws here and fails the search.
               obj.getString("name");
               place=obj.getString("Placemark");
               JSONArray place_array=new JSONArray(place);
               JSONObject object=null;

               // only the first placemark is used
               object = place_array.getJSONObject(0);

               // Only the "Point" of the first placemark is read; an empty placemark array throws
               // and fails the search.
               JSONObject polygon_point=new JSONObject(object.getString("Point"));
               Object array_obj = polygon_point.get("coordinates");
               String point = array_obj.toString();
               // The coordinates array prints as text like "[-122.08,37.42,0]", so the split gives
               // "[-122.08", "37.42" and "0]"; substring(1) then yields longitude "-122.08" and
               // value[1] is latitude "37.42".
               String[] value =point.split(",");

               System.out.println("value for point"+value[0].length());

               // drop the leading '[' of the coordinates array
                longitude= value[0].substring(1);
                System.out.println("sub string "+longitude);


               // One row per search: the placemark's "address" text goes under "City" and no
               // "State" key is set, so the row's state text and saved state are built from null.
               HashMap<String,String> map = new HashMap<String,String>();

               map.put("Latitude", value[1]);
               map.put("Longitude",longitude);
               map.put("City", place_array.getJSONObject(0).getString("address"));

                 // This appends to the new list getLoc made for this search; no adapter shows it
                 // until onPostExecute builds one on the UI thread.
                 storeLocation.add(map);
               
              }catch(Exception e){
              	e.printStackTrace();
                result = false;
              }
              return result;
            }

            @Override
            protected void onPostExecute(Boolean res){
              // On success the list is shown directly; on failure the new empty list reaches
              // showResults, which shows the error and closes the screen.
              if(pd != null)pd.dismiss();
              if(res){
                 // A successful parse always adds one entry to this search's list, so it is not
                 // empty here.
                 if(storeLocation.size() == 0){
   	    		Toast.makeText(GetByAddress.this, R.string.newlocationError, Toast.LENGTH_SHORT).show();
   	    		GetByAddress.this.finish();
   	    	}else{
   	    		adap = new MyAdapter(GetByAddress.this,storeLocation);
   	    		getListView().setAdapter(adap);
   	    	}
              }else mHandler.post(showResults);
            }
          }
        
        /**
         * Holder for the result list passed across a configuration change; it keeps the same list
         * object, not a copy.
         */
        private static class LoadedList {
    		private ArrayList<HashMap<String,String>> storeList = new ArrayList<HashMap<String,String>>();
    		LoadedList(ArrayList<HashMap<String,String>> cityList ){
    			storeList = cityList;
    		}
    	}
        
        /**
         * List adapter over the result maps; rows are clickable and each click saves that row's
         * location.
         */
        private class MyAdapter extends BaseAdapter{
        	
        	Context ctx;
        	ArrayList<HashMap<String,String>> elements;
        	
        	/**
        	 * Also sets the activity's mInflater, which getView uses to inflate rows.
        	 */
        	public MyAdapter(Context context,ArrayList<HashMap<String,String>> mylist){
        		elements = mylist;
        		ctx = context;
        		System.out.println("values of mylist"+mylist);
        		// Cache the LayoutInflate to avoid asking for a new one each time.
                mInflater = LayoutInflater.from(ctx);
        	}
        	
        	@Override
        	public boolean isEnabled(int position){
        		return true;
        	}
        	@Override
        	public int getCount() {
        		// Row count follows the list given to the constructor, not any later list assigned
        		// to storeLocation.
        		return elements.size();
        	}

        	@Override
        	public Object getItem(int position) {
        		return elements.get(position);
        	}

        	@Override
        	public long getItemId(int position) {
        		// Position doubles as the row id since results have no key of their own.
        		return position;
        	}

        	@Override
        	public View getView(int position, View convertView, ViewGroup parent) {
        		
        		ViewHolder holder;
          	  // A ViewHolder keeps references to children views to avoid unneccessary calls
                // to findViewById() on each row.
               
                if (convertView == null) {
                    // Inflated without a parent, so the layout's root layout parameters are not
                    // applied.
                    convertView = mInflater.inflate(R.layout.location, null);

                    // Creates a ViewHolder and store references to the three children views
                    // we want to bind data to.
                    holder = new ViewHolder();
                    holder.city = (TextView) convertView.findViewById(R.id.city);
                    holder.state = (TextView) convertView.findViewById(R.id.state);
                    holder.dist = (TextView) convertView.findViewById(R.id.dist);

                    // The holder is stored on the view so a recycled row skips the findViewById
                    // lookups.
                    convertView.setTag(holder);
                } else {
                    // Get the ViewHolder back to get fast access to the TextViews.
                    holder = (ViewHolder) convertView.getTag();
                }
             
                
                // Bind the data efficiently with the holder.

            	holder.city.setText(elements.get(position).get("City"));
            	// The dist view is looked up but never given text here.
            	holder.state.setText(elements.get(position).get("State"));
            	
            	
            	// A new listener is set on every bind, because a recycled view would otherwise
            	// keep the position of the row it showed before.
            	convertView.setOnClickListener(new RowClickListener(position,elements));
            	
        		return convertView;
        	}
        	
        	/**
        	 * Saves the location of one row, bound to that row's position and the adapter's list.
        	 */
        	private class RowClickListener  implements View.OnClickListener{           
        		 private int mPosition;  
        		 private ArrayList<HashMap<String,String>> mylist;
        		
        		    
        		
        		RowClickListener(int position,ArrayList<HashMap<String,String>> newlist){
        		 mPosition = position;
        		  mylist = newlist;
        		 }
        		
             @Override  
             public void onClick(View arg0) {  
          
         		String lat = mylist.get(mPosition).get("Latitude");
 				String lon = mylist.get(mPosition).get("Longitude");
 				String state = mylist.get(mPosition).get("State");
 				String city = mylist.get(mPosition).get("City");
 				
 				// check whether location entry already exists
 				try {
 					myDbHelper.openDataBase();
 					// Same lookup, insert-or-update and preference writes as the list's item click
 					// listener.
 					pk_for_record_in_db = myDbHelper.checkLocation(lat, lon);
 					myDbHelper.close();

 				} catch (Exception e) {
 					myDbHelper.close();
					Toast.makeText(GetByAddress.this,
							R.string.newlocationError, Toast.LENGTH_LONG)
							.show();
					return;
				}

 				// if location entry does not exist, create
 				if (pk_for_record_in_db == -1) {
 					
 					myDbHelper.openDataBase();
 					myDbHelper.addLocation(city, state, lat, lon);
 					myDbHelper.close();

 				}
 				// else update
 				else {
 					// Existing row found, so its values are overwritten rather than a second row
 					// being added.
 					long rowid = pk_for_record_in_db;
 					myDbHelper.openDataBase();
 					myDbHelper.updateLocation(rowid, city, state, lat, lon);
 					myDbHelper.close();
 				}
 				
 				
 				SharedPreferences settings = getSharedPreferences("twitprefs",
 						Context.MODE_PRIVATE);
 				SharedPreferences.Editor editor = settings.edit();
 			
 				editor.putString("long", lon);
 				editor.putString("lat", lat);
 				editor.putString("city", city);
 				editor.putString("state", state);
 				editor.putBoolean("activate", true);
 				editor.commit();
 				
 				Toast.makeText(GetByAddress.this, "Your location has been changed",Toast.LENGTH_LONG).show();
 				GetByAddress.this.finish();
             }
             
             
             
           }
        	
        	
        	/**
        	 * Cached references to one row's text views, reused whenever the row view is recycled.
        	 */
        	class ViewHolder {
            	TextView city;
        		TextView state;
        		TextView dist;
            	
            }
        	
           
    	}

}
