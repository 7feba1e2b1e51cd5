/*
 * Displays a web page named by the launching intent's "url" and "heading" extras, with a shortened
 * heading, a home button and pinch zoom. onCreate checks connectivity first. When offline it only
 * shows the no-connection dialog, whose OK button finishes the activity, and leaves the WebView
 * unset, which is why the later callbacks test webv for null. Links clicked inside a page go
 * through the WebViewClient: mail and phone links go to other apps, web links load in place, and
 * three exact addresses show or hide the tip1frame overlay.
 */
package com.normetec.generalwebviews;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Config;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normetec.Index;
import com.normetec.R;

/*
 * show general url
 */
public class WebViewForAUrl extends Activity {
	 
	/**
	 * Places the zoom controls across the full width, at the bottom of the content frame.
	 */
	private static final FrameLayout.LayoutParams ZOOM_PARAMS =
        new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
	@Override
	public void onCreate(Bundle icicle) {
         
		super.onCreate(icicle);
		// The progress feature has to be requested before setContentView, or the window rejects
		// it.
		this.getWindow().requestFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.generalwebview);
		heading = (TextView)this.findViewById(R.id.heading);
		// Both the "url" and "heading" extras are read with no fallback; Map supplies both.
		Bundle b = getIntent().getExtras();
		String url = b.getString("url");
		Log.v("url==",url);
		// Headings longer than 23 characters are cut to 23 and followed by "..". A 30-character
		// heading shows its first 23 characters, while one of exactly 23 is shown whole.
		if(b.getString("heading").length() > 23) {
			heading.setText(b.getString("heading").substring(0, 23)+"..");
		}
	    else
	    {
	    	heading.setText(b.getString("heading"));
	    }
	    
	    // When offline, only the dialog is shown, and the home listener and WebView setup below
	    // are skipped.
	    if(!isDataConnected()) {
			showDialog(0);
		}
	    else {
        findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
    		
    		public void onClick(View v) {
    			Intent i1 = new Intent(WebViewForAUrl.this, Index.class);
    		    startActivity(i1);    			
    		}
    	});
		 this.setProgressBarVisibility(true);
		 webv=(WebView)findViewById(R.id.generalwebview);
		
 		 webv.setWebChromeClient(new WebChromeClient() {
			   // WebView reports 0 to 100 while the window bar runs from 0 to 10000, so 45 percent
			   // becomes 4500.
			   public void onProgressChanged(WebView view, int progress) {
			     // Activities and WebViews measure progress with different scales.
			     // The progress meter will automatically disappear when we reach 100%
			     WebViewForAUrl.this.setProgress(progress * 100);
			   }
			   
			   // Copies each loaded page's title into the activity title.
			   public void onReceivedTitle(WebView view, String title) {
			         super.onReceivedTitle(view, title);
			         WebViewForAUrl.this.setTitle(title);
			       }
			 });
			webv.setWebViewClient(new WebViewClient() {
			   public void onReceivedError(WebView view, int errorCode,
			       String description, String failingUrl) {}
			
			   // Returns true for every URL, so the WebView never navigates on its own. Only the
			   // branches below load or hand off a link, and a link with any other scheme does
			   // nothing.
			   public boolean shouldOverrideUrlLoading(WebView view, String url) {
				   System.out.println("The URL"+url);
				   // Mail links open through ACTION_VIEW and phone links through ACTION_DIAL,
				   // which opens the dialer without placing the call.
				   if (url.startsWith("mailto:")) {

			           Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			           startActivity(intent);
 
			       } else if (url.startsWith("tel:")) {

			           Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
			           startActivity(intent);
 
			       } else if (url.startsWith("http:") || url.startsWith("https:")) {
		                 // These addresses match only with their exact query strings. The first
		                 // two hide the tip1frame overlay and the third shows it again; any other
		                 // web URL leaves it unchanged.
		                 if(url.equals("http://dev.site.example/HTML5/Android/eBayNew/deals.php?latitude=19.049527&longitude=72.861099")){
		                	RelativeLayout rr =(RelativeLayout) findViewById(R.id.tip1frame);
		                	rr.setVisibility(View.GONE);
		                }else if(url.equals("http://dev.site.example/HTML5/Android/eBayNew/browse_cate.php?latitude=19.049527&longitude=72.861099")){
		              	 RelativeLayout rr =(RelativeLayout) findViewById(R.id.tip1frame);
		             	rr.setVisibility(View.GONE);
		                   }else if(url.equals("http://dev.site.example/HTML5/Android/eBayNew/index.php?latitude=19.049527&longitude=72.861099")){
		             	  RelativeLayout rr =(RelativeLayout) findViewById(R.id.tip1frame);
		          	     rr.setVisibility(View.VISIBLE);
		                   }
			            // Every web link, including the three above, loads in this same WebView,
			            // so the back key can step back through them.
			            view.loadUrl(url);
			        }
			       return true;
			   }
			 });
			   
			   
			   webv.getSettings().setJavaScriptEnabled(true);
			    // look for a zoom controls.
			    FrameLayout mContentView = (FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
			    View zoomControls = webv.getZoomControls();
			    // getZoomControls() gives null since the Chromium WebView (Android 4.4).
			    if (zoomControls != null)
			    {
			    	// The controls are added to the activity's content frame, laid out by
			    	// ZOOM_PARAMS, and start hidden.
			    	mContentView.addView(zoomControls, ZOOM_PARAMS);
			    	zoomControls.setVisibility(View.GONE);
			    }
			    // Overview mode together with a wide viewport loads pages zoomed out to fit the
			    // screen width.
			    webv.getSettings().setLoadWithOverviewMode(true);
			        webv.getSettings().setBuiltInZoomControls(true);
			        webv.getSettings().setUseWideViewPort(true);
			   Log.v("URL=== while loading",url);
			   if(url.contains("http://") || url.contains("https://")) {
				   webv.loadUrl(url);
			   }
			   else
			   {
				   webv.loadUrl("http://"+url);
				   Log.v("else url",url);
			   }
	}		 
  }

	WebView webv;
	TextView heading;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back first steps through the WebView's history. Only when there is nothing left does it
	    // fall through to the default, which closes the activity.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && webv != null && webv.canGoBack()) {
	        if(webv != null && webv.canGoBack()) {
	        	webv.goBack();
		        return true;
		    }
	    }
	    return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Connectivity is checked again each time the activity becomes visible, so coming back
		// while offline also brings up the dialog.
		if(!isDataConnected()) {
			showDialog(0);
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}	
	
	/**
	 * Only id 0 builds a dialog; any other id returns null.
	 */
	protected Dialog onCreateDialog(int id) {
    Dialog dialog = null;

    switch(id) {
    
    case 0:
        // No data connected 
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("No Connection");
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage(R.string.toast_msg_for_no_net_connection);
        builder.setPositiveButton("OK",new DialogInterface.OnClickListener(){

			public void onClick(DialogInterface dialog,
					int whichButton) {
				// Pressing OK closes this activity and returns to whatever screen launched it.
				WebViewForAUrl.this.finish();
			}           	
           
        });
        
        dialog = builder.create();
        break;
        
    default:
        break;
    }
    return dialog;
   }
	
	@Override
	public void onPause() {
		super.onPause();
		if (webv != null) {
			// Clears the cache, disk files included, each time the activity leaves the foreground.
			webv.clearCache(true);
		}
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		if (webv != null) {
			webv.clearHistory();
			// The history is cleared and the WebView destroyed here, so its resources are released
			// along with the activity.
			webv.destroy();
		}
		heading = null;
		System.gc();
		if (Config.DEBUG) {
			
		}
	}
	
    /**
     * Returns true only when an active network exists and reports itself connected. A null
     * NetworkInfo counts as offline.
     */
    public boolean isDataConnected () {
    	ConnectivityManager mConnectivity = (ConnectivityManager) getSystemService (CONNECTIVITY_SERVICE);
    	NetworkInfo info = mConnectivity.getActiveNetworkInfo ();
    	return info != null && info.isConnected ();
    }
}
