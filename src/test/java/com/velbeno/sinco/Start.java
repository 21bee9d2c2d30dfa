package com.velbeno.sinco;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user opens it, with Robolectric as the host: the launcher Splash, then the
 * screen it opens, left resumed and drawn to target/screen.png. -Dlarge=true picks a large
 * landscape screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		// Boolean.getBoolean reads a system property, so -Dlarge=true goes to the JVM that runs
		// the test.
		if (Boolean.getBoolean("large"))
			RuntimeEnvironment.setQualifiers("+large-land");
		MainActivity main = AppDriver.launch().get();
		// Idling lets layout finish; before it, width and height are 0 and createBitmap throws.
		shadowOf(Looper.getMainLooper()).idle();
		View root = main.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The target folder must exist, because FileOutputStream creates no folders.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen up: " + main.getClass().getSimpleName() + ", resumed, "
				+ root.getWidth() + "x" + root.getHeight() + " px, drawn to target/screen.png");
	}
}
