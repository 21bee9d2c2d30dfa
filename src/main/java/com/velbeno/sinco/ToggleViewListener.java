/*
 * Click handler that hides help, toggles the card container, and redraws the table.
 */
package com.velbeno.sinco;

import android.view.View;
import android.view.View.OnClickListener;

class ToggleViewListener implements OnClickListener	{
	final MainActivity activity;

	ToggleViewListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setHelpVisible(false);
		// initTable gets the opposite of the toggle result: true gives false, false gives true.
		if (activity.toggleCardContainer())
			activity.initTable(false);
		else
			activity.initTable(true);
	}
}
