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
		// size() is never negative, so any non-null list leads to the confirm dialog; only null
		// reaches the reset dialog.
		if (CartellaManager.getInstance().getCartelle() != null && CartellaManager.getInstance().getCartelle().size() >= 0)
			activity.showConfirmDialog();
		else
			activity.showResetDialog(false);
	}
}
