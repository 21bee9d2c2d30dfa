/*
 * Reports whether the screen-size class, masked out of the configuration's screenLayout bits, is
 * large or extra large. Small, normal and undefined sizes return false.
 */
package com.velbeno.sinco.model;

import android.content.Context;
import android.content.res.Configuration;

public class ScreenLayoutUtils {
	
	public static boolean isLargeScreen(Context context){
	        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
	        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
	        return (xlarge || large);
	}

}
