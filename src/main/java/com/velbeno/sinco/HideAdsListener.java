/*
 * Ad listener that hides the main activity's ads container after a failed ad load, then defers to
 * AdListener.
 */
package com.velbeno.sinco;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;

class HideAdsListener extends AdListener	{
	final MainActivity activity;

	HideAdsListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		ViewGroup contenitore = (ViewGroup)activity.findViewById(R.id.linearLayoutContentads);
		// Without the null check, a layout without this container would throw here.
		if (contenitore != null)
			contenitore.setVisibility(View.GONE);
		super.onAdFailedToLoad(errorCode);
	}
}
