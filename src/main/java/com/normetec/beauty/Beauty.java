package com.normetec.beauty;

import android.os.Bundle;

import com.normetec.Utils;
import com.normetec.generaldbcalls.PortAndLandListView;

/**
 * The Beauty & Spa list: the general place list, given the extras that Index gives its other
 * list tiles.
 */
public class Beauty extends PortAndLandListView {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the extras are already in place when the parent list
		// starts.
		getIntent().putExtra("server", Utils.BEAUTY);
		getIntent().putExtra("flurry_event", "BEAUTY");
		getIntent().putExtra("like", "NONE");
		getIntent().putExtra("listtitle", "Beauty & Spa");
		super.onCreate(savedInstanceState);
	}
}
