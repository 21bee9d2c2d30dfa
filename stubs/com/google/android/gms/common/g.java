// Stand-in for Google Play services' availability check, which no registry serves: the services
// count as present (code 0), and the ad banners then fail on their own (see AdView).
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public final class g {
	/** The availability code: 0 when the services are present. */
	public static int a(Context context) {
		return 0;
	}

	/** The error dialog for a code; present services have no error to show. */
	public static Dialog a(int code, Activity activity, int requestCode) {
		return null;
	}
}
