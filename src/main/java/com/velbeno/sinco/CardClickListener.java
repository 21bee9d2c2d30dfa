package com.velbeno.sinco;

import android.view.View;

/**
 * Holds the activity, but clicks on the card area are only absorbed.
 */
class CardClickListener implements View.OnClickListener {
	
	final MainActivity activity;

	CardClickListener(MainActivity mainactivity) {
		activity = mainactivity;
	}

	// Clicks on the drawn-card area are consumed without any action
	public void onClick(View view)
    {
    }

}
