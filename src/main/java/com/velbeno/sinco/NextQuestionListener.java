/*
 * Click handler that draws the next card, counts it, moves the current card to the previous slot
 * and shows both.
 */
package com.velbeno.sinco;

import android.view.View;
import android.view.View.OnClickListener;

class NextQuestionListener implements OnClickListener	{
	final MainActivity activity;

	NextQuestionListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Stops at 40 drawn cards; the count and card indices stay unchanged.
		if (activity.getExitedCount() == 40)	{
			activity.showDeckFinished();
			return;
		}

		int random = activity.pickRandomCard(activity.cards);
		activity.setExitedCount(activity.getExitedCount() + 1);

		// The value -1 marks no current card yet, so the first draw shows no previous card.
		if (activity.attualCardIndex != -1)	{
			activity.precedentCardIndex = activity.attualCardIndex;
			activity.showPrecedentCard(activity.precedentCardIndex);
		}

		activity.attualCardIndex = random;
		activity.showCurrentCard(activity.attualCardIndex);
	}
}
