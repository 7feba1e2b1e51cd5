/*
 * Shows a city maps menu on a six-tile layout, with three tiles in use: rail network, city map and
 * road map. Each tile opens WebViewForAUrl with a URL constant from Utils and a heading, and the
 * home button returns to Index. An inner AsyncTask copies a named asset once into a folder on
 * external storage and shows a progress dialog while it works. It then hands the copied file to an
 * installed PDF viewer, with the pd field shared between its before and after steps.
 */
package com.normetec.map;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.normetec.Index;
import com.normetec.R;
import com.normetec.Utils;
import com.normetec.generalwebviews.WebViewForAUrl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Map extends Activity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.six_by_three);		
		FlurryAgent.onEvent("MAP");
		DisplayMetrics displaymetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// Medium-density screens are locked to portrait; other densities keep the default
		// orientation.
		if(displaymetrics.densityDpi==DisplayMetrics.DENSITY_MEDIUM) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		Environment.getExternalStorageState();
		findViewById(R.id.six_one).setBackgroundResource(R.drawable.rail_network);
		findViewById(R.id.six_two).setBackgroundResource(R.drawable.city_map);
		findViewById(R.id.six_three).setBackgroundResource(R.drawable.road_map);
		// The layout has six tiles, and only the first three are used, so the other three are
		// removed from the layout with GONE.
		findViewById(R.id.six_four).setVisibility(View.GONE);
		findViewById(R.id.six_five).setVisibility(View.GONE);
		findViewById(R.id.six_six).setVisibility(View.GONE);
		
		((TextView)findViewById(R.id.listheader)).setText("City Maps");
		
		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i1 = new Intent(Map.this, Index.class);
				// CLEAR_TOP returns to an existing Index instead of stacking a new one on top, and
				// finish also closes this screen.
				i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i1);
				Map.this.finish();
			}
		});
		
		findViewById(R.id.six_one).setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent zoneIntent = new Intent(Map.this, WebViewForAUrl.class);
		 		// WebViewForAUrl reads both keys, so each tile sets both "url" and "heading".
		 		Bundle bd=new Bundle();
		 		bd.putString("url", Utils.RAIL_MAP);
				bd.putString("heading","Rail Network");
		 		zoneIntent.putExtras(bd);

				startActivity(zoneIntent);
			}
		});
		
		findViewById(R.id.six_two).setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent zoneIntent = new Intent(Map.this, WebViewForAUrl.class);
		 		Bundle bd=new Bundle();
		 		bd.putString("url", Utils.CITY_MAP);
				bd.putString("heading","City Map");
		 		zoneIntent.putExtras(bd);

				startActivity(zoneIntent);
			}
		});
		
		findViewById(R.id.six_three).setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent zoneIntent = new Intent(Map.this, WebViewForAUrl.class);
		 		Bundle bd=new Bundle();
		 		bd.putString("url", Utils.ROAD_MAP);
				bd.putString("heading","Road Map");
		 		zoneIntent.putExtras(bd);

				startActivity(zoneIntent);
			}
		});
	}

	/**
	 * Holds an asset-copy task; its type arguments match LoadPDFFromAssetsAsyncTask, which takes a
	 * file name and returns it.
	 */
	AsyncTask<String, Void, String> loadMapfromAssetTask;

	/**
	 * The copy task creates this dialog in onPreExecute and dismisses it in onPostExecute.
	 */
	private ProgressDialog pd;
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}

	class LoadPDFFromAssetsAsyncTask extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
			// Each run replaces any earlier dialog with a new one, so onPostExecute dismisses only
			// the latest.
			pd = null;
			pd = new ProgressDialog(Map.this);
			pd.setTitle("Please Wait ...");
			pd.setMessage("Downloading Maps ...One time download only.");
			pd.setIndeterminate(true);
			pd.show();
		}

		/**
		 * params[0] is both the asset name and the output file name. A copy that fails is removed,
		 * so the viewer step finds no file and the next run copies it again.
		 */
		protected String doInBackground(String... params) {
			File outputFile = null;
			try {
				AssetManager assetManager = getAssets();
				// The folder under the external storage root is created when needed; mkdirs does
				// nothing when it already exists.
				String PATH = Environment.getExternalStorageDirectory() + "/chennaiway-pdf/";
				File file = new File(PATH);
				file.mkdirs();
		        outputFile = new File(file, params[0]);
		        // A file that already exists is never rewritten; only a complete copy is left behind.
		        if(!outputFile.exists()) {
		        	FileOutputStream fos = new FileOutputStream(outputFile);
					InputStream is = assetManager.open(params[0]);
					byte[] buffer = new byte[1024];
					int len = 0;
					// Copies in chunks of 1024 bytes. A 2500-byte asset takes reads of 1024, 1024
					// and 452 bytes before read returns -1.
					while ((len = is.read(buffer)) != -1) {
						fos.write(buffer, 0, len);
					}
					fos.close();
					is.close();
		        }
			} catch(IOException e) {
				outputFile.delete();
			}
			
			// The name is returned even after a failure, so onPostExecute rebuilds the same path
			// and just finds no file there.
			return params[0];
		}

		@Override
		protected void onPostExecute(String params) {
			if (pd != null) {
				pd.dismiss();
			}
			String PATH = Environment.getExternalStorageDirectory() + "/chennaiway-pdf/" + params;
			File file = new File(PATH);
			// Nothing opens when no file was left. Otherwise the file URI is sent with the PDF
			// MIME type, so only apps that handle PDFs match.
			if (file.exists()) {
				Uri path = Uri.fromFile(file);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(path, "application/pdf");				
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				try {
					startActivity(intent);
			    } catch (ActivityNotFoundException e) {
			    	Toast.makeText(Map.this, "No Application Available to View PDF", Toast.LENGTH_SHORT).show();
			    }
			}
		}		
	}
}
