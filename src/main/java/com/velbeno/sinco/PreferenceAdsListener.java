/*
 * Ad listener for the preference screen that hides its ads container when an ad fails to load.
 */
package com.velbeno.sinco;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;

class PreferenceAdsListener extends AdListener	{
	final PreferenceActivity activity;

	PreferenceAdsListener(PreferenceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		ViewGroup contenitore = (ViewGroup)activity.findViewById(R.id.linearLayoutContentads);
		// The null check skips layouts that lack this container; super still receives the error
		// code.
		if (contenitore != null)
			contenitore.setVisibility(View.GONE);
		super.onAdFailedToLoad(errorCode);
	}
}
