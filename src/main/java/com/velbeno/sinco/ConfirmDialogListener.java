package com.velbeno.sinco;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class ConfirmDialogListener implements OnClickListener	{
	final MainActivity activity;
	private final boolean toPreferences;
	private final Dialog dialog;

	ConfirmDialogListener(MainActivity activity, boolean toPreferences, Dialog dialog) {
		this.activity = activity;
		this.toPreferences = toPreferences;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// false keeps the current game and just refreshes the view; true opens the preferences,
		// then clears the count and resets the deck.
		if (!toPreferences)	{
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
