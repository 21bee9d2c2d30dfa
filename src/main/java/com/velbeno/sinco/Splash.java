package com.velbeno.sinco;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher screen: SplashLoadTask waits about 2 s, then startApp opens the main screen.
 */
public class Splash extends Activity {

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		new SplashLoadTask(this).execute();
	}

	void startApp() {
		startActivity(new Intent(this, MainActivity.class));
		// finish drops the splash, so Back from the main screen does not return to it.
		finish();
	}
}
