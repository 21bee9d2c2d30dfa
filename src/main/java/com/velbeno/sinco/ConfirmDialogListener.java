package com.velbeno.sinco;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class ConfirmDialogListener implements OnClickListener	{
	final MainActivity activity;
	private final boolean confirmed;
	private final Dialog dialog;

	ConfirmDialogListener(MainActivity activity, boolean confirmed, Dialog dialog) {
		this.activity = activity;
		this.confirmed = confirmed;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// false keeps the current game and just refreshes the view; true opens the preferences,
		// then clears the count and resets the deck.
		if (!confirmed)	{
			activity.refreshPager();
			activity.showHelpIfEmpty();
		}
		else	{
			activity.openPreferences(false);
			activity.setExitedCount(0);
			activity.resetDeck();
		}

		// Dismissed in both branches, after the state change.
		dialog.dismiss();
	}
}
