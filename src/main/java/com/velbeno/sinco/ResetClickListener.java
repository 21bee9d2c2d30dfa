/*
 * Click handler that hides help and redraws the table by calling initTable with false.
 */
package com.velbeno.sinco;

import android.view.View;
import android.view.View.OnClickListener;

class ResetClickListener implements OnClickListener	{
	final MainActivity activity;

	ResetClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setHelpVisible(false);
		activity.initTable(false);
	}
}
