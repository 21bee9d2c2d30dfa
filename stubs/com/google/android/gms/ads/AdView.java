// Stand-in for Google's ad banner view, which no registry serves: there is no ad network here,
// so every load reports its failure to the listener at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	/** The error code handed on when no ad could be loaded. */
	static final int NO_AD_NETWORK = 2;

	private AdListener listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** Loads a banner for the request; with no ad network the listener hears of the failure. */
	public void a(b_2 request) {
		if (listener != null)
			listener.onAdFailedToLoad(NO_AD_NETWORK);
	}

	/** Pauses or destroys the banner: nothing was loaded, so there is nothing to stop. */
	public void a() {
	}
}
