package com.velbeno.sinco;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.velbeno.sinco.model.BoardFragment;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Drives the app as a user does: its launcher, its buttons, dialogs, preferences and boards. */
final class AppDriver {
	static Splash splash;

	/** Opens the launcher and waits for the screen that it starts. */
	static Intent awaitStart() throws InterruptedException {
		splash = Robolectric.buildActivity(Splash.class).setup().get();
		// Polls for up to 10 s, idling the main looper every 50 ms so the splash's task can
		// finish; if nothing starts by then, the method returns null.
		long end = System.currentTimeMillis() + 10000;
		while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
			Thread.sleep(50);
			idle();
		}
		// peek leaves the intent queued, but get takes it off, so a later call sees the next one.
		return shadowOf(splash).getNextStartedActivity();
	}

	static ActivityController<MainActivity> launch() throws InterruptedException {
		return Robolectric.buildActivity(MainActivity.class, awaitStart()).setup();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String dialogText() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Null once the latest dialog is dismissed; this throws if no dialog was ever shown.
		return dialog.isShowing() ? ((TextView) dialog.findViewById(R.id.idTextPopUp)).getText().toString() : null;
	}

	/** Taps a button of the dialog on screen: idButton1PopUp is No, idButton2PopUp is Yes. */
	static void answer(int button) {
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		idle();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** A resource of the app by its type and name, for names built from a number. */
	static int resource(String type, String name) {
		// Gives 0 when no resource has that name.
		return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, type, "com.velbeno.sinco");
	}

	static boolean shows(Drawable drawable, int resId) {
		// Equal constant states mean the same drawable resource, even though each load returns a
		// new Drawable object.
		return drawable != null && drawable.getConstantState()
				== RuntimeEnvironment.getApplication().getResources().getDrawable(resId).getConstantState();
	}

	/** With no cartella chosen: the preferences button, then Yes. */
	static ActivityController<PreferenceActivity> openPreferences(ActivityController<MainActivity> main) {
		click(main.get(), R.id.buttonPreference);
		answer(R.id.idButton2PopUp);
		// Robolectric only records the started activity, so the preferences screen is built here
		// from that intent.
		Intent intent = shadowOf(main.get()).getNextStartedActivityForResult().intent;
		// Main is paused and stopped, as on a device when another screen covers it; back restarts
		// it.
		main.pause().stop();
		return Robolectric.buildActivity(PreferenceActivity.class, intent).setup();
	}

	static void tick(PreferenceActivity preferences, int cartella) {
		click(preferences, resource("id", "radioButton" + cartella));
	}

	/** Back from the preferences to the main screen. */
	static void back(ActivityController<PreferenceActivity> preferences, ActivityController<MainActivity> main) {
		preferences.get().onBackPressed();
		preferences.pause().stop().destroy();
		// Delivers the result a device would after Back: canceled, with no data.
		shadowOf(main.get()).receiveResult(preferences.getIntent(), Activity.RESULT_CANCELED, null);
		main.restart().resume();
		idle();
	}

	static ActivityController<MainActivity> withCartelle(int... cartelle) {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		ActivityController<PreferenceActivity> preferences = openPreferences(main);
		for (int cartella : cartelle)
			tick(preferences.get(), cartella);
		back(preferences, main);
		return main;
	}

	static BoardFragment board(MainActivity main, int page) {
		// FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>"; this is
		// null for a page that is not built.
		return (BoardFragment) main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
	}

	/** A cell by its id's digits, row then column: 11 is the top left, 55 the bottom right. */
	static ViewGroup cell(BoardFragment board, int cell) {
		// Ids row11 to row55 are found by name, so cell 42 is row 4, column 2.
		return (ViewGroup) board.getView().findViewById(resource("id", "row" + cell));
	}

	/** Taps the cells; gives the text of the last toast that they brought, or null for none. */
	static String tap(BoardFragment board, int... cells) {
		// Toasts are counted first, so a toast from earlier taps is not taken for one of these.
		int shown = ShadowToast.shownToastCount();
		for (int cell : cells)
			cell(board, cell).performClick();
		return ShadowToast.shownToastCount() > shown ? ShadowToast.getTextOfLatestToast() : null;
	}
}
