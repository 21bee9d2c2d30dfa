package com.velbeno.sinco;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that redraws the table and keeps it shown, leaving help visibility untouched.
 */
class ShowClickListener implements OnClickListener	{
	final MainActivity activity;

	ShowClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.initTable(false);
	}
}
