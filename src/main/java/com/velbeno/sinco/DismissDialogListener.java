/*
 * Click handler that only dismisses the dialog passed to its constructor.
 */
package com.velbeno.sinco;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class DismissDialogListener implements OnClickListener	{
	final MainActivity activity;
	private final Dialog dialog;

	DismissDialogListener(MainActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The stored activity is not touched here.
		dialog.dismiss();
	}
}
