/*
 * Lists fixed Mumbai restaurant filters (cuisines, food types or areas) chosen by the "tablename"
 * and "type" Intent extras, and opens PortAndLandListView with query extras for the tapped entry.
 * onCreate reads tablename, then setArrayList fills list and sets screen, and only after that is
 * the SimpleAdapter built over list, so this order matters. actionForOnClickListener reads the
 * same list entry and screen to decide which extras to send. onStart hides the bottom bar each
 * time the screen becomes visible.
 */
package com.normetec;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.normetec.generaldbcalls.PortAndLandListView;

import java.util.ArrayList;
import java.util.HashMap;

public class ConstantListView extends ListActivity {
	/**
	 * Each row is a map with "like", the text shown and sent on, and "splitnumber", which only the
	 * cuisine click branch inspects; list positions match the ListView positions received on
	 * click.
	 */
	private ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

	/**
	 * Binds the "like" value of each map to the R.id.tone text view in single_element_rowfor_list;
	 * the "splitnumber" key is never shown.
	 */
	private SimpleAdapter adapter;

	/**
	 * Read from the "tablename" extra; only "Mumbai_Restaurants" yields rows or click extras.
	 */
	private String tablename;
	/**
	 * 1 for cuisines, 2 for food types, 3 for areas, set in setArrayList; it stays 0 when no
	 * branch matched, and then a tap sends no sub-category extras.
	 */
	private int screen;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This layout supplies the list, the listheader text view, the home button and the
		// bottomlist bar that onStart looks up later.
		setContentView(R.layout.newsingle);
		
		// Must be read before setArrayList, which calls equals on it; a missing extra leaves it
		// null, and that call throws NullPointerException.
		tablename = getIntent().getStringExtra("tablename");

		// Fills list before the adapter below is created, so the adapter has the full data at
		// first layout.
		setArrayList();
		
		TextView tv=(TextView)findViewById(R.id.listheader);
		tv.setText(getIntent().getStringExtra("listtitle"));
		adapter = new SimpleAdapter(this, list,
				R.layout.single_element_rowfor_list, new String[] { "like" },
				new int[] { R.id.tone });
		getListView().setAdapter(adapter);
		 // Adds 10 pixels of padding above and below the list content.
		 getListView().setPadding(0, 10, 0, 10);
		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Passes the list position on, and actionForOnClickListener uses it directly as an
				// index into list.
				actionForOnClickListener(position);
			}
		});
		
		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Starts Index with a plain Intent and no flags, then finishes this screen, so
				// pressing back from Index does not return here.
				startActivity(new Intent(ConstantListView.this, Index.class));
				finish();
			}
		});
		
	}

	/**
	 * Builds the Intent for PortAndLandListView from the tapped entry and the current screen. When
	 * tablename is anything other than "Mumbai_Restaurants", the Intent carries no extras at all,
	 * yet it is still started.
	 */
	public void actionForOnClickListener(int position) {
		// Only called when the item is clicked
		Intent i = new Intent(this, PortAndLandListView.class);
			
			// Every Mumbai branch sends the same server and list title; only sub, subCategory and,
			// for areas, areaconten differ between screens.
			if (tablename.equals("Mumbai_Restaurants")) {
				i.putExtra("server", "Extra_Mumbai_Zomato_Restaurant");
				
		

				i.putExtra("listtitle", "Restaurants");
				
				// Example: with screen 1 and position 9, list holds "Goan", so the extras are sub
				// "By Category - Goan", subCategory "Goan" and like "cuisine".
				if (screen == 1) {
					i.putExtra("sub", "By Category - "
							+ list.get(position).get("like"));
					// An entry whose splitnumber is "2FB" or "2IP" sends a fixed subCategory
					// instead of its own label; any other splitnumber sends the label unchanged.
					if (list.get(position).get("splitnumber").equals("2FB")) {
						i.putExtra("subCategory", "Fries");

					} else if (list.get(position).get("splitnumber").equals("2IP")) {
						i.putExtra("subCategory", "Indian");

					} else
						i.putExtra("subCategory",
								list.get(position).get("like"));



					// All three screens send like "cuisine"; what differs between them is the sub
					// prefix and the areaconten extra.
					i.putExtra("like", "cuisine");

				} else if (screen == 2) {
					// Food-type rows send their label unchanged, so position 0 gives sub "By Food
					// Type - Street Food" and subCategory "Street Food".
					i.putExtra("sub", "By Food Type - "
							+ list.get(position).get("like"));
					i.putExtra("subCategory",
							list.get(position).get("like"));
					i.putExtra("like", "cuisine");

				} else if (screen == 3) {
					// Only the area screen sets this extra.
					i.putExtra("areaconten", "areanew");
					// For example, position 0 gives sub "By Area - Airoli" and subCategory
					// "Airoli".
					i.putExtra("sub", "By Area - " + list.get(position)
							.get("like"));
					i.putExtra("subCategory",
							list.get(position).get("like"));
				
					i.putExtra("like", "cuisine");

				}
			}

			// Started even when no branch matched, carrying only the extras that were set along
			// the way.
			startActivity(i);
		

	}

	/**
	 * Chooses the row set from the "type" extra: "By Cuisine" adds 26 cuisines, "By Food" adds 7
	 * food types and "By Area" adds 54 areas, each with splitnumber "1", and records the matching
	 * screen value. Rows are appended in the order written, which is also their display order. Any
	 * other type, or any other tablename, leaves list empty. The method only appends, so calling
	 * it a second time would duplicate every row.
	 */
	public void setArrayList() {
		String listType = getIntent().getStringExtra("type");

		if (tablename.equals("Mumbai_Restaurants")) {

			// listType comes straight from getStringExtra, so the "type" extra must be present;
			// calling equals on a null value throws NullPointerException.
			if (listType.equals("By Cuisine")) {
				screen = 1;

				// A fresh map is created for each row; reusing one map would make every row share
				// the last values put into it.
				HashMap<String, String> cuisine = new HashMap<String, String>();
				cuisine.put("like", "American");
				cuisine.put("splitnumber", "1");
				list.add(cuisine);

				cuisine = new HashMap<String, String>();
				cuisine.put("like", "Andhra");
				cuisine.put("splitnumber", "1");
				list.add(cuisine);

				cuisine = new HashMap<String, String>();
				cuisine.put("like", "Arabian");
				cuisine.put("splitnumber", "1");
				list.add(cuisine);

				cuisine = new HashMap<String, String>();
				cuisine.put("like", "Bengali");
				cuisine.put("splitnumber", "1");
				list.add(cuisine);

				cuisine = new HashMap<String, String>();
				cuisine.put("like", "Biryani");
				cuisine.put("splitnumber", "1");
				list.add(cuisine);

				cuisine = new HashMap<String, String>();
				cuisine.put("like", "Chinese");
				cuisine.put("splitnumber", "1");
				list.add(cuisine);

				cuisine = new HashMap<String, String>();
				cuisine.put("like", "Continental");
				cuisine.put("splitnumber", "1");
				list.add(cuisine);

				cuisine = new HashMap<String, String>();
				cuisine.put("like", "European");
				cuisine.put("splitnumber", "1");
				list.add(cuisine);

				cuisine = new HashMap<String, String>();
				cuisine.put("like", "French");
				cuisine.put("splitnumber", "1");
				list.add(cuisine);

				cuisine = new HashMap<String, String>();
				cuisine.put("like", "Goan");
				cuisine.put("splitnumber", "1");
				list.add(cuisine);

				cuisine = new HashMap<String, String>();
				cuisine.put("like", "Italian");
				cuisine.put("splitnumber", "1");
				list.add(cuisine);

				cuisine = new HashMap<String, String>();
				cuisine.put("like", "Japanese");
				cuisine.put("splitnumber", "1");
				list.add(cuisine);

				cuisine = new HashMap<String, String>();
				cuisine.put("like", "Kashmiri");
				cuisine.put("splitnumber", "1");
				list.add(cuisine);

				cuisine = new HashMap<String, String>();
				cuisine.put("like", "Kerala");
				cuisine.put("splitnumber", "1");
				list.add(cuisine);

				cuisine = new HashMap<String, String>();
				cuisine.put("like", "Konkan");
				cuisine.put("splitnumber", "1");
				list.add(cuisine);

				cuisine = new HashMap<String, String>();
				cuisine.put("like", "Korean");
				cuisine.put("splitnumber", "1");
				list.add(cuisine);

				cuisine = new HashMap<String, String>();
				cuisine.put("like", "Malaysian");
				cuisine.put("splitnumber", "1");
				list.add(cuisine);

				cuisine = new HashMap<String, String>();
				cuisine.put("like", "Malwani");
				cuisine.put("splitnumber", "1");
				list.add(cuisine);

				cuisine = new HashMap<String, String>();
				cuisine.put("like", "Mangalorean");
				cuisine.put("splitnumber", "1");
				list.add(cuisine);

				cuisine = new HashMap<String, String>();
				cuisine.put("like", "Mexican");
				cuisine.put("splitnumber", "1");
				list.add(cuisine);

				cuisine = new HashMap<String, String>();
				cuisine.put("like", "Mughlai");
				cuisine.put("splitnumber", "1");
				list.add(cuisine);

				cuisine = new HashMap<String, String>();
				cuisine.put("like", "North Indian");
				cuisine.put("splitnumber", "1");
				list.add(cuisine);

				cuisine = new HashMap<String, String>();
				cuisine.put("like", "Persian");
				cuisine.put("splitnumber", "1");
				list.add(cuisine);

				cuisine = new HashMap<String, String>();
				cuisine.put("like", "South Indian");
				cuisine.put("splitnumber", "1");
				list.add(cuisine);

				cuisine = new HashMap<String, String>();
				cuisine.put("like", "Tibetan");
				cuisine.put("splitnumber", "1");
				list.add(cuisine);

				cuisine = new HashMap<String, String>();
				cuisine.put("like", "Thai");
				cuisine.put("splitnumber", "1");
				list.add(cuisine);

			} else if (listType.equals("By Food")) {
				// "Biryani" also appears among the cuisines; tapping either sends subCategory
				// "Biryani", and only the sub prefix differs.
				screen = 2;
				HashMap<String, String> food = new HashMap<String, String>();
				food.put("like", "Street Food");
				food.put("splitnumber", "1");
				list.add(food);

				food = new HashMap<String, String>();
				food.put("like", "Fast Food");
				food.put("splitnumber", "1");
				list.add(food);

				food = new HashMap<String, String>();
				food.put("like", "Bakery");
				food.put("splitnumber", "1");
				list.add(food);

				food = new HashMap<String, String>();
				food.put("like", "Pizza");
				food.put("splitnumber", "1");
				list.add(food);

				food = new HashMap<String, String>();
				food.put("like", "Sea Food");
				food.put("splitnumber", "1");
				list.add(food);

				food = new HashMap<String, String>();
				food.put("like", "Desserts");
				food.put("splitnumber", "1");
				list.add(food);

				food = new HashMap<String, String>();
				food.put("like", "Biryani");
				food.put("splitnumber", "1");
				list.add(food);

			} else if (listType.equals("By Area")) {
				// Area names are sent exactly as written here, so renaming an entry changes both
				// the row text and the subCategory sent on tap.
				screen = 3;

				HashMap<String, String> area = new HashMap<String, String>();
				area.put("like", "Airoli");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Andheri East");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Andheri West");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Bandra East");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Bandra West");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Bhandup");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Bhayandar");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Borivali East");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Borivali West");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Byculla");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "CBD-Belapur");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Chembur");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Churchgate");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Colaba");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Dadar");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Dahisar");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Fort");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Ghatkopar East");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Ghatkopar West");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Girgaum");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Goregaon");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Grant Road");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Jogeshwari");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Juhu");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Kalyan");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Kandivali");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Khar");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Kharghar");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Kopar Khairane");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Lower Parel");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Mahim");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Malad East");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Malad west");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Marine Lines");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Matunga");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Mira Road");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Mulund East");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Mulund West");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Mumbai Central");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Mumbai CST Area");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Nerul");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Parel");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Powai");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Prabhadevi");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Santacruz East");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Santacruz West");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Sion");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Tardeo");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Thane Area");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Vashi");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Vikhroli");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Vile Parle East");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "vile Parle West");
				area.put("splitnumber", "1");
				list.add(area);

				area = new HashMap<String, String>();
				area.put("like", "Worli");
				area.put("splitnumber", "1");
				list.add(area);

			}
		}
	}

	/**
	 * Both overrides below only call the superclass and add no behaviour.
	 */
	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	public void onStart() {
		super.onStart();

		// The lookup works because onCreate has already set the newsingle layout. The bar is
		// hidden on every start, so anything that makes it visible is undone when the activity
		// restarts.
		RelativeLayout rltv = (RelativeLayout) findViewById(R.id.bottomlist);
		rltv.setVisibility(View.GONE);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only requests a garbage collection after teardown; the runtime is free to ignore the
		// request.
		System.gc();
	}

}
