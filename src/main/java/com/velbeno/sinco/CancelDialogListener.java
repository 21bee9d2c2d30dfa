/*
 * Click handler that dismisses the dialog it was built with; the stored activity is not read in
 * onClick.
 */
package com.velbeno.sinco;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * The dialog is fixed at construction, so each dialog needs its own listener instance.
 */
class CancelDialogListener implements OnClickListener	{
	final MainActivity activity;
	private final Dialog dialog;

	CancelDialogListener(MainActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
