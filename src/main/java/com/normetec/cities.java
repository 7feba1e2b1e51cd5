/*
 * Lists four cities from three parallel arrays through a small adapter, with the row position
 * indexing every array. A tap resolves that city's package: its launch intent when the package
 * manager has one, otherwise a market details link built from the package name. The screen stays
 * open after the tap.
 */
package com.normetec;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The sibling city apps, one row per city. A tap opens that app when it is installed, else its
 * page in the market.
 */
public class cities extends ListActivity {

	String names[] = { "Bengaluru", "Delhi", "Hyderabad", "Chennai" };
	String packages[] = { Utils.Bengaluru_App, Utils.Delhi_App,
			Utils.Hyderabad_App, Utils.Chennai_App };
	/**
	 * names, packages and icons must keep equal length and order; getCount uses names.length, so a
	 * shorter array throws when its row is drawn or tapped.
	 */
	int icons[] = { R.drawable.city_bengaluru, R.drawable.city_delhi,
			R.drawable.city_hyderabad, R.drawable.city_chennai };

	LayoutInflater mInflater = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commonlandingpage);

		((TextView) findViewById(R.id.listheader)).setText("Cities");

		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent i = new Intent(cities.this, Index.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		});

		ListView lv = getListView();
		lv.setAdapter(new CityAdapter(this));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long id) {
				PackageManager pm = getPackageManager();
				// null when the app of that city is not installed
				Intent i = pm.getLaunchIntentForPackage(packages[position]);
				if (i == null) {
					i = new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + packages[position]));
				}
				startActivity(i);
			}
		});
	}

	public class CityAdapter extends BaseAdapter {

		public CityAdapter(Context c) {
			// The inflater is stored on the activity, not the adapter, and getView depends on this
			// constructor having run.
			mInflater = LayoutInflater.from(c);
		}

		public int getCount() {
			return names.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused as is; only a new row is inflated, with no parent, and both
			// get their icon and name set for this position.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.row_for_selcetcity, null);
			}
			((ImageView) convertView.findViewById(R.id.icon))
					.setImageResource(icons[position]);
			((TextView) convertView.findViewById(R.id.city_name))
					.setText(names[position]);
			return convertView;
		}
	}
}
