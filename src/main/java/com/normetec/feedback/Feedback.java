/*
 * Feedback screen: a text box and a send button that passes a message that is not blank to a mail
 * app through the system chooser, with the app's short name in the subject.
 */
package com.normetec.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.normetec.Index;
import com.normetec.R;
import com.normetec.Utils;

/**
 * A text field whose message the send button hands to the phone's mail app.
 */
public class Feedback extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		((TextView) findViewById(R.id.listheader)).setText("Feedback");

		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(Feedback.this, Index.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		});

		findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				EditText message = (EditText) findViewById(R.id.feedback_text);
				// The trimmed length ignores leading and trailing whitespace, so a message made
				// only of spaces is refused with a toast.
				if (TextUtils.getTrimmedLength(message.getText()) == 0) {
					Toast.makeText(Feedback.this, R.string.toast_msg_no_empty_field, Toast.LENGTH_SHORT).show();
				} else {
					Intent mail = new Intent(Intent.ACTION_SEND);
					// The message/rfc822 type asks for apps that handle mail messages.
					mail.setType("message/rfc822");
					mail.putExtra(Intent.EXTRA_SUBJECT, Utils.SHORT_APP_NAME + " Feedback");
					mail.putExtra(Intent.EXTRA_TEXT, message.getText().toString());
					// No recipient is set here, so the user fills it in within the mail app.
					startActivity(Intent.createChooser(mail, "Send feedback"));
				}
			}
		});
	}
}
