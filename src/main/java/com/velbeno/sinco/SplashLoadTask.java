package com.velbeno.sinco;

import android.os.AsyncTask;

class SplashLoadTask extends AsyncTask<String, Void, String> {
	final Splash splash;

	SplashLoadTask(Splash splash) {
		this.splash = splash;
	}

	@Override
	protected void onPreExecute() {
	}

	/**
	 * Runs on the background thread; only waits about 2000 ms and always returns null.
	 */
	protected String loadSplashData(String... param) {
		try {
			Thread.sleep( 2000 );
		} catch( InterruptedException e ) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	protected void onSplashProgress( Void... values ) {
	}
	
	/**
	 * Runs on the UI thread via onPostExecute, whatever the result.
	 */
	protected void onSplashLoaded( String result ) {
		// start the App
		splash.startApp();
	}
	
	@Override
	protected String doInBackground( String... param ) {
		// do the requested work in background
		return loadSplashData(param);
	}
	
	@Override
	protected void onProgressUpdate( Void... values ) {
		// do the UI updates on UI thread
		onSplashProgress(values);
	}
	
	@Override
	protected void onPostExecute( String result ) {
		// return data from doInBackGround
		onSplashLoaded(result);
	} 
}
