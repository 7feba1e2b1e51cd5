/*
 * Shows a titled list of icon-and-label rows built from parallel arrays passed in the launching
 * Intent, and opens PortAndLandListView for the tapped row. onCreate reads the arrays and the
 * "listtitle" header text, wires the home button and installs ImageAdapter. The adapter reads
 * icons and labels, while the click handler reads icons_urls and titles, all by the same row
 * position. The arrays must therefore be index-aligned and at least as long as icons.
 */
package com.normetec;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.normetec.generaldbcalls.PortAndLandListView;

public class Common_landingpage extends ListActivity {
	String headertitle;
	TextView tv;TextView header;
	/**
	 * Shared with ImageAdapter, whose constructor fills it; getView inflates rows through it, so
	 * it stays null until an adapter has been created.
	 */
	LayoutInflater mInflater=null;
	
	/**
	 * Parallel arrays from the Intent extras "icons", "icon_url", "title" and "label"; row i uses
	 * element i of each, and icons.length sets the row count.
	 */
	int icons[];
	String titles[];
	String icons_urls[];
	String labels[];
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commonlandingpage);
		
		icons=getIntent().getIntArrayExtra("icons");
		icons_urls=getIntent().getStringArrayExtra("icon_url");
		titles=getIntent().getStringArrayExtra("title");
		labels=getIntent().getStringArrayExtra("label");
		headertitle=getIntent().getStringExtra("listtitle");
		
		ListView lv=getListView();
		
		header = (TextView) findViewById(R.id.listheader);
		header.setText(headertitle);
		
		tv=(TextView)findViewById(R.id.listheader);
		tv.setText(getIntent().getStringExtra("listtitle"));
		
		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent i = new Intent(Common_landingpage.this,
						Index.class);
				// CLEAR_TOP reuses an Index already in the back stack and drops the activities
				// above it; finish() then closes this screen as well.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		});
		
		lv.setAdapter(new ImageAdapter(this));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
		            long id) {
		        
		    	
		    	Intent i = new Intent(Common_landingpage.this,
						PortAndLandListView.class);
				// The row's icon_url entry is sent as "server"; for position 2 the target gets
				// icons_urls[2] as server and titles[2] as its list title.
				i.putExtra("server", icons_urls[position]);
				i.putExtra("flurry_event", "LANDING PAGE");
				i.putExtra("like", "NONE");
				i.putExtra("listtitle", titles[position]);
				startActivity(i);
		        
		    }
		});
	}
	
	   public class ImageAdapter extends BaseAdapter {
	        private Context mContext;
	 
	        public ImageAdapter(Context c) {
	            mContext = c;
	            mInflater = LayoutInflater.from(mContext);
	        }
	 
	        /**
	         * The row count comes from icons alone, so a shorter labels, titles or icons_urls
	         * array throws ArrayIndexOutOfBoundsException when that row is drawn or tapped.
	         */
	        public int getCount() {
	            return icons.length;
	        }
	 
	        /**
	         * Returns the position itself, boxed as an Integer, rather than any row data.
	         */
	        public Object getItem(int position) {
	            return position;
	        }
	 
	        public long getItemId(int position) {
	            return position;
	        }
	 
	        public View getView(int position, View convertView, ViewGroup parent) {
	        	 ViewHolder holder;
	 
	             if (convertView == null) {
	                 // inflate the layout
	             	convertView = mInflater.inflate(R.layout.row_for_selcetcity, null);
	 
	                 // set up the ViewHolder
	                 holder = new ViewHolder();
	                 holder.icon = (ImageView) convertView.findViewById(R.id.icon);
	                 holder.label = (TextView) convertView.findViewById(R.id.city_name);
	 
	                 // store the holder with the view.
	                 convertView.setTag(holder);
	             } else {
	                 // reuse the holder instead of calling findViewById() again
	                 holder = (ViewHolder) convertView.getTag();
	             }
	 
		
		        	
		        // Rows are recycled, so both views are reset on every call; skipping either would
		        // leave an earlier row's image or text showing.
		        holder.icon.setImageResource(icons[position]);
		        holder.label.setText(labels[position]);
		       
		        return convertView;
	        }
	        
	        class ViewHolder {
	            ImageView icon;
	            TextView label;
	        }
	    }
}
