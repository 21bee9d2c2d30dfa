/*
 * Click handler that hides help and sets the look button's background from whether the card
 * container is hidden. It then calls ensureDeck on every click.
 */
package com.velbeno.sinco;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

class LookCardToggleListener implements OnClickListener	{
	final MainActivity activity;

	LookCardToggleListener(MainActivity activity) {
		this.activity = activity;
	}

	private void updateLookButton(boolean showCards) {
		// The button is found by id at each call; if it is absent, nothing changes.
		Button button = (Button) activity.findViewById(R.id.buttonViewLookCard);
		if (button != null)	{
			if (showCards)
				button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.button_carte_estract));
			else
				button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.button_cartelle));
		}
	}

	@Override
	public void onClick(View v) {
		activity.setHelpVisible(false);
		// Hidden container gets the cartelle background; otherwise help may reappear and the
		// extracted-cards background is used.
		if (activity.isCardContainerHidden()) {
			updateLookButton(false);
		} else {
			activity.showHelpIfEmpty();
			updateLookButton(true);
		}

		// Runs on both branches, after the button update.
		activity.ensureDeck();
	}
}
