/*
 * Dialog that, once shown, inflates custom_dialog, puts the constructor's message into
 * dialog_message and registers itself as the OK control's listener, so a press on dialog_ok
 * dismisses it.
 */
package com.bradaren.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.vignanajyothiapp.R;

/**
 * Alert with a message and an OK control that closes it.
 */
public class CustomDialogClass extends Dialog implements View.OnClickListener {

	private String message;

	public CustomDialogClass(Activity activity, String message) {
		super(activity);
		this.message = message;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title has to be dropped before setContentView, because Android rejects window
		// features requested after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_dialog);
		((TextView) findViewById(R.id.dialog_message)).setText(message);
		findViewById(R.id.dialog_ok).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}
