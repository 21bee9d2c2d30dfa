/*
 * Click handler that dismisses its own dialog and does nothing else; the activity reference is
 * kept but not used in onClick.
 */
package com.velbeno.sinco;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class CloseDialogListener implements OnClickListener	{
	final MainActivity activity;
	private final Dialog dialog;

	CloseDialogListener(MainActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// No other state changes, so the game stays as it was.
		dialog.dismiss();
	}
}
