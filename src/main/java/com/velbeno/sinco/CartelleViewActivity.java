package com.velbeno.sinco;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows full size the cartella whose drawable id comes in the "resourceDrawable" extra.
 */
public class CartelleViewActivity extends Activity {

	/**
	 * A missing extra gives id 0, and the view then shows no image.
	 */
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		ImageView image = new ImageView(this);
		image.setImageResource(getIntent().getIntExtra("resourceDrawable", 0));
		setContentView(image);
	}
}
