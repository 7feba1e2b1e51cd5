/*
 * Wires three controls in onCreate: a home button returning to Index, and a search button and
 * keyboard search action that share one search step. That step hides the keyboard and refuses a
 * blank keyword with a toast.
 */
package com.normetec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.normetec.commonsearch.JsonSearch;

/**
 * Search by name, opened from the home screen's search button: a keyword field whose search
 * (button or keyboard) opens JsonSearch with the trimmed keyword.
 */
public class SearchByName extends Activity {

	EditText keyword;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_by_name);

		keyword = (EditText) findViewById(R.id.keyword);

		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(SearchByName.this, Index.class);
				// CLEAR_TOP reuses an Index already on the back stack and closes the activities
				// above it, this one included.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});

		keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					search();
				}
				// Returning false leaves the action unconsumed, so the field's default handling
				// still runs after the search.
				return false;
			}
		});

		findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				search();
			}
		});
	}

	void search() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(keyword.getWindowToken(), 0);
		// Whitespace-only input counts as empty: "   " trims to length 0 and only shows the toast,
		// while "  cafe " goes on as "cafe".
		if (TextUtils.getTrimmedLength(keyword.getText()) == 0) {
			Toast.makeText(getApplicationContext(), R.string.toast_msg_no_empty_field,
					Toast.LENGTH_SHORT).show();
		} else {
			Intent i = new Intent(SearchByName.this, JsonSearch.class);
			i.putExtra("keyword", keyword.getText().toString().trim());
			startActivity(i);
		}
	}
}
