/*
 * Click handler whose onClick performs no action.
 */
package com.velbeno.sinco;

import android.view.View;
import android.view.View.OnClickListener;

class EmptyClickListener implements OnClickListener	{
	final PreferenceActivity activity;

	/**
	 * The preference activity is stored, but nothing in this class reads it.
	 */
	EmptyClickListener(PreferenceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
	}
}
