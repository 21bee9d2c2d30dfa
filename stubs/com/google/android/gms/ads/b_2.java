// Stand-in for Google's ad request, which no registry serves: it only carries the test devices.
package com.google.android.gms.ads;

import java.util.List;

public final class b_2 {
	final List<String> testDevices;

	b_2(List<String> testDevices) {
		this.testDevices = testDevices;
	}
}
