// Stand-in for Google's ad listener, which no registry serves: apps override what they need.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdFailedToLoad(int errorCode) {
	}
}
