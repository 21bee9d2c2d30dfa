/*
 * Ad listener that hides the main activity's ads container when an ad fails to load, then passes
 * the error code on to AdListener.
 */
package com.velbeno.sinco;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;

class HideAdsErrorListener extends AdListener	{
	final MainActivity activity;

	HideAdsErrorListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		ViewGroup contenitore = (ViewGroup)activity.findViewById(R.id.linearLayoutContentads);
		// The container is looked up on each failure, and a missing view is skipped.
		if (contenitore != null)
			contenitore.setVisibility(View.GONE);
		super.onAdFailedToLoad(errorCode);
	}
}
