/*
 * Each test sets up cartelle through AppDriver, as a user would: the preferences button and its
 * dialog, ticks in the preferences, then back to the main screen. Boards are the ViewPager's
 * pages, one per chosen cartella, and their cells are named by two digits, row then column. A tap
 * adds or removes a ball, and the latest toast tells which pattern, if any, that tap completed.
 */
package com.velbeno.sinco;

import static com.velbeno.sinco.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import com.velbeno.sinco.model.BoardFragment;
import com.velbeno.sinco.model.CartellaManager;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Choosing cartelle in the preferences, their boards on the main screen and the board patterns. */
@RunWith(RobolectricTestRunner.class)
public class CartelleTest {
	/**
	 * The six lines that make a Sinco: the top and bottom rows, the left and right columns, and
	 * both diagonals.
	 */
	private static final int[][] SINCO_LINES = {
			{11, 12, 13, 14, 15}, {51, 52, 53, 54, 55}, {11, 21, 31, 41, 51},
			{15, 25, 35, 45, 55}, {11, 22, 33, 44, 55}, {15, 24, 33, 42, 51}};

	/**
	 * JUnit builds a new instance per test, so this is new for each test; tests using withCartelle
	 * build their own main screen instead.
	 */
	private final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

	@Test
	public void preferencesTickAtMostFourCartelle() {
		PreferenceActivity preferences = openPreferences(main).get();
		for (int n = 1; n <= 10; n++) {
			assertEquals("Cartella " + n, ((CheckBox) preferences.findViewById(resource("id", "radioButton" + n))).getText().toString());
			ImageView thumbnail = (ImageView) preferences.findViewById(resource("id", "imgView" + n));
			assertTrue(shows(thumbnail.getDrawable(), resource("drawable", "carta" + n + "denari_40dp")));
		}
		for (int n : new int[] {1, 3, 5, 7})
			tick(preferences, n);
		// A fifth tick is refused: box 9 stays unchecked and toast_msg1 appears.
		tick(preferences, 9);
		assertFalse(((CheckBox) preferences.findViewById(resource("id", "radioButton9"))).isChecked());
		assertEquals(preferences.getString(R.string.toast_msg1), ShadowToast.getTextOfLatestToast());
		// Ticking 3 again unticks it, which leaves 1, 5 and 7.
		tick(preferences, 3);
		assertEquals("[Cartella 1, Cartella 5, Cartella 7]", String.valueOf(CartellaManager.getInstance().getCartelle()));
		// The preferences screen hides these main-screen views; INVISIBLE keeps the button's space
		// in the layout, GONE does not.
		assertEquals(View.GONE, preferences.findViewById(R.id.pager_title_strip).getVisibility());
		assertEquals(View.INVISIBLE, preferences.findViewById(R.id.buttonPreference).getVisibility());
		assertEquals(View.GONE, preferences.findViewById(R.id.contentEstractCard).getVisibility());
		assertEquals(View.GONE, preferences.findViewById(R.id.linearLayoutContentads).getVisibility());
	}

	@Test
	public void tappingACartellaShowsItFullSize() {
		PreferenceActivity preferences = openPreferences(main).get();
		// The viewer is built from the intent that the thumbnail started, so its drawable extra
		// passes through; its only content is one ImageView showing the full-size carta3denari.
		click(preferences, resource("id", "imgView3"));
		Intent intent = shadowOf(preferences).getNextStartedActivity();
		assertEquals(CartelleViewActivity.class.getName(), intent.getComponent().getClassName());
		CartelleViewActivity viewer = Robolectric.buildActivity(CartelleViewActivity.class, intent).setup().get();
		View content = ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(shows(((ImageView) content).getDrawable(), R.drawable.carta3denari));
	}

	@Test
	public void backFromThePreferencesGivesOneBoardPerCartella() {
		MainActivity activity = withCartelle(2, 5).get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		assertEquals(View.VISIBLE, pager.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.help_indicator).getVisibility());
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals("Cartella 2", pager.getAdapter().getPageTitle(0));
		assertEquals("Cartella 5", pager.getAdapter().getPageTitle(1));
		// Page 1 is the second chosen cartella, 5.
		ImageView cartella = (ImageView) board(activity, 1).getView().findViewById(R.id.imageViewCentral);
		assertTrue(shows(cartella.getDrawable(), R.drawable.carta5denari));
	}

	@Test
	public void boardCellsLieOverTheCartellaAndTakeABall() {
		// After the loop this holds the landscape board, which the taps below use.
		BoardFragment board = null;
		// On a low landscape screen the page is lower than the cartella, which is shrunk to fit.
		for (String screen : new String[] {"port", "w470dp-h280dp-land"}) {
			RuntimeEnvironment.setQualifiers(screen);
			board = board(withCartelle(1).get(), 0);
			ImageView cartella = (ImageView) board.getView().findViewById(R.id.imageViewCentral);
			Rect image = new Rect(), grid = new Rect();
			cartella.getGlobalVisibleRect(image);
			board.getView().findViewById(R.id.rowContent).getGlobalVisibleRect(grid);
			// On both screens the cell grid covers exactly the visible cartella; only in portrait
			// does the cartella keep its intrinsic height.
			assertEquals(screen, image, grid);
			assertEquals(screen.equals("port"), image.height() == cartella.getDrawable().getIntrinsicHeight());
		}
		// Cell 42 is row 4, column 2: one tap adds a single visible child, the ball, and a second
		// tap removes it.
		tap(board, 42);
		assertEquals(1, cell(board, 42).getChildCount());
		assertTrue(cell(board, 42).getChildAt(0).isShown());
		tap(board, 42);
		assertEquals(0, cell(board, 42).getChildCount());
	}

	@Test
	public void eachPatternIsAnnouncedOnceWhenCompleted() {
		MainActivity activity = withCartelle(1).get();
		BoardFragment board = board(activity, 0);
		// Centro is the middle cell, Rombo the four cells around it, Angolo the four corners, and
		// Poker the first four cells of the top row.
		int[] names = {R.string.Centro, R.string.Rombo, R.string.Angolo, R.string.Poker};
		int[][] patterns = {{33}, {23, 32, 34, 43}, {11, 15, 51, 55}, {11, 12, 13, 14}};
		for (int i = 0; i < names.length; i++) {
			board.reset();
			int[] pattern = patterns[i];
			// No toast comes before the last cell; afterwards a tap on 22, which lies outside
			// every one of these patterns, brings none, so a completed pattern is not announced
			// again.
			assertNull(tap(board, Arrays.copyOf(pattern, pattern.length - 1)));
			assertEquals(activity.getString(names[i]), tap(board, pattern[pattern.length - 1]));
			assertNull(tap(board, 22));
		}
	}

	@Test
	public void sincoIsAnyOfSixLines() {
		MainActivity activity = withCartelle(1).get();
		BoardFragment board = board(activity, 0);
		for (int[] line : SINCO_LINES) {
			board.reset();
			// Four cells of a line may already complete another pattern, e.g. 11 to 14 is Poker,
			// so only a Sinco is ruled out here.
			String before = tap(board, line[0], line[1], line[2], line[3]);
			assertNotEquals(activity.getString(R.string.Sinco), before);
			assertEquals(activity.getString(R.string.Sinco), tap(board, line[4]));
		}
	}

	@Test
	public void afterARemovalOnlyPatternsCompletedAgainAreAnnounced() {
		MainActivity activity = withCartelle(1).get();
		BoardFragment board = board(activity, 0);
		// This completes Centro, then Rombo; untapping 23 breaks Rombo with no toast, 55 completes
		// nothing, and tapping 23 again announces Rombo a second time.
		tap(board, 33, 23, 32, 34, 43);
		assertNull(tap(board, 23));
		assertNull(tap(board, 55));
		assertEquals(activity.getString(R.string.Rombo), tap(board, 23));
	}

	@Test
	public void marksComeBackWhenAPageIsRebuilt() {
		MainActivity activity = withCartelle(1, 2, 3, 4).get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		BoardFragment first = board(activity, 0);
		tap(first, 11, 33);
		View shown = first.getView();
		// With four pages, jumping to page 3 makes the pager drop page 0's view.
		pager.setCurrentItem(3, false);
		idle();
		assertNull(first.getView());
		pager.setCurrentItem(0, false);
		idle();
		// Back on page 0 the view is new, yet the balls on 11 and 33 return and 22 stays empty.
		assertNotSame(shown, first.getView());
		assertEquals(1, cell(first, 11).getChildCount());
		assertEquals(1, cell(first, 33).getChildCount());
		assertEquals(0, cell(first, 22).getChildCount());
	}

	@Test
	public void preferencesButtonWithCartelleClearsEveryBoardAfterTwoYes() {
		MainActivity activity = withCartelle(1, 2).get();
		tap(board(activity, 0), 11);
		tap(board(activity, 1), 55);
		click(activity, R.id.buttonPreference);
		// With cartelle chosen the button asks twice: No to popup_msg1 or to popup_msg2 changes
		// nothing, and Yes to both clears every board.
		assertEquals(activity.getString(R.string.popup_msg1), dialogText());
		answer(R.id.idButton1PopUp);
		assertNull(dialogText());
		click(activity, R.id.buttonPreference);
		answer(R.id.idButton2PopUp);
		assertEquals(activity.getString(R.string.popup_msg2), dialogText());
		answer(R.id.idButton1PopUp);
		assertNull(dialogText());
		assertEquals(1, cell(board(activity, 1), 55).getChildCount());
		click(activity, R.id.buttonPreference);
		answer(R.id.idButton2PopUp);
		answer(R.id.idButton2PopUp);
		assertEquals(0, cell(board(activity, 0), 11).getChildCount());
		assertEquals(0, cell(board(activity, 1), 55).getChildCount());
	}
}
