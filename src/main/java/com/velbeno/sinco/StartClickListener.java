package com.velbeno.sinco;

import android.view.View;
import android.view.View.OnClickListener;

import com.velbeno.sinco.model.CartellaManager;

class StartClickListener implements OnClickListener	{
	final MainActivity activity;

	StartClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Chosen cartelle lead to the confirm dialog; a null or empty list to the dialog that opens
		// the preferences.
		if (CartellaManager.getInstance().getCartelle() != null && CartellaManager.getInstance().getCartelle().size() > 0)
			activity.showConfirmDialog();
		else
			activity.showResetDialog(true);
	}
}
