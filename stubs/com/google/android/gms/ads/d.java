// Stand-in for the builder of Google's ad request, which no registry serves.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class d {
	private final List<String> testDevices = new ArrayList<String>();

	/** Adds a test device to the request. */
	public d a(String device) {
		testDevices.add(device);
		return this;
	}

	/** Builds the request. */
	public b_2 a() {
		return new b_2(testDevices);
	}
}
