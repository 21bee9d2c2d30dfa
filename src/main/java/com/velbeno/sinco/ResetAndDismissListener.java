/*
 * Click handler that opens the reset dialog with false, then dismisses its own dialog.
 */
package com.velbeno.sinco;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class ResetAndDismissListener implements OnClickListener	{
	final MainActivity activity;
	private final Dialog dialog;

	ResetAndDismissListener(MainActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The reset dialog is requested before this dialog is dismissed.
		activity.showResetDialog(false);
		dialog.dismiss();
	}
}
