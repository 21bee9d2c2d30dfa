/*
 * Click handler that closes its dialog and then finishes the activity it was built with.
 */
package com.velbeno.sinco;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class DismissAndExitListener implements OnClickListener	{
	final MainActivity activity;
	private final Dialog dialog;

	DismissAndExitListener(MainActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Dismissing first closes the dialog before the activity finishes.
		dialog.dismiss();
		activity.finish();
	}
}
