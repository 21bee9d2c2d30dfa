/*
 * Each test drives one MainActivity, clicking its views through AppDriver and reading its
 * package-visible deck state: cards, which holds the 40 GameStatus entries, and attualCardIndex,
 * which is -1 before any draw. On a phone the first press of buttonCanc shows the drawn-card
 * panel. A second press hides the panel and resets the deck, so tests press the button once before
 * they draw.
 */
package com.velbeno.sinco;

import static com.velbeno.sinco.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.velbeno.sinco.model.GameStatus;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The phone's main screen: the start, the draw, the table, the dialogs and the ads. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	/**
	 * JUnit builds a new test instance for each test, so each test starts from a fresh screen and
	 * deck.
	 */
	private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

	private void draw(int times) {
		for (int i = 0; i < times; i++)
			click(main, R.id.drawableProxImg);
	}

	/**
	 * This is -1 until the first draw, and again after a reset.
	 */
	private int current() {
		return main.attualCardIndex;
	}

	private GameStatus card(int index) {
		return main.cards.get(index);
	}

	/** Forty draws give forty different cards. */
	private void drawTheWholeDeck() {
		// A set size of 40 proves that no card came twice; this needs a fresh deck.
		Set<Integer> drawn = new HashSet<Integer>();
		for (int i = 0; i < 40; i++) {
			draw(1);
			drawn.add(current());
		}
		assertEquals(40, drawn.size());
		assertEquals("40", text(main, R.id.numeroCartaUscite));
	}

	/** No card of the deck is drawn yet. */
	private void assertFresh() {
		for (GameStatus card : main.cards)
			assertFalse(card.isDrawn());
	}

	@Test
	public void splashOpensTheMainScreenAndEnds() throws InterruptedException {
		// awaitStart polls the launcher for up to 10 s, idling the main looper so that the delayed
		// start can run.
		Intent next = awaitStart();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void mainScreenShowsDeckCountHelpAndTabBarWithoutAds() {
		// The state before any action: the back of the deck, a zero count, the help indicator and
		// a hidden pager.
		assertTrue(shows(main.findViewById(R.id.drawableProxImg).getBackground(), R.drawable.dietro_resize));
		assertEquals("0", text(main, R.id.numeroCartaUscite));
		assertEquals(View.VISIBLE, main.findViewById(R.id.help_indicator).getVisibility());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.pager).getVisibility());
		assertEquals("Cartelle", text(main, R.id.buttonPreference));
		assertTrue(main.findViewById(R.id.buttonCanc).isShown());
		assertTrue(main.findViewById(R.id.buttonViewLookCard).isShown());
		// The stand-in ad network has no ads: the app's listeners hide the banners' container.
		assertEquals(View.GONE, main.findViewById(R.id.linearLayoutContentads).getVisibility());
	}

	@Test
	public void drawingMovesCurrentToPreviousAndCounts() {
		click(main, R.id.buttonCanc);
		assertTrue(main.findViewById(R.id.contentEstractCard).isShown());
		Set<Integer> drawn = new HashSet<Integer>();
		for (int count = 1; count <= 3; count++) {
			int before = current();
			draw(1);
			// add returns false on a repeat, so each draw must bring a new card.
			assertTrue(drawn.add(current()));
			assertEquals(String.valueOf(count), text(main, R.id.numeroCartaUscite));
			assertTrue(shows(main.findViewById(R.id.drawableAttualImg).getBackground(), card(current()).getImage()));
			// The first draw has no previous card, since before is -1; after that, the previous
			// slot shows the earlier card's resized image.
			if (before != -1)
				assertTrue(shows(main.findViewById(R.id.drawablePrecedentImg).getBackground(), card(before).getResizedImage()));
		}
		click(main, R.id.buttonCanc);
		assertFalse(main.findViewById(R.id.contentEstractCard).isShown());
		assertEquals("0", text(main, R.id.numeroCartaUscite));
	}

	@Test
	public void fortyDifferentCardsThenTheDeckIsFinished() {
		click(main, R.id.buttonCanc);
		drawTheWholeDeck();
		int last = current();
		// A 41st draw only shows the mazzoterminato toast: the count and the current card stay the
		// same.
		draw(1);
		assertEquals(main.getString(R.string.mazzoterminato), ShadowToast.getTextOfLatestToast());
		assertEquals("40", text(main, R.id.numeroCartaUscite));
		assertEquals(last, current());
	}

	@Test
	public void aResetMidDeckGivesAFullDeckAgain() {
		click(main, R.id.buttonCanc);
		draw(10);
		// Hiding the panel resets the deck; showing it again starts from zero with no card drawn.
		click(main, R.id.buttonCanc);
		click(main, R.id.buttonCanc);
		assertEquals("0", text(main, R.id.numeroCartaUscite));
		assertEquals(-1, current());
		assertFresh();
		drawTheWholeDeck();
	}

	@Test
	public void lookCardButtonTellsThePanelStateAndReadiesTheDeck() {
		click(main, R.id.buttonViewLookCard);
		// The button's image tells the panel state: button_cartelle while the panel is hidden,
		// button_carte_estract once it is shown.
		assertTrue(shows(main.findViewById(R.id.buttonViewLookCard).getBackground(), R.drawable.button_cartelle));
		assertEquals(View.VISIBLE, main.findViewById(R.id.help_indicator).getVisibility());
		click(main, R.id.buttonCanc);
		click(main, R.id.buttonViewLookCard);
		assertTrue(shows(main.findViewById(R.id.buttonViewLookCard).getBackground(), R.drawable.button_carte_estract));
		assertEquals(40, main.cards.size());
	}

	@Test
	public void preferencesButtonWithNoCartellaAsksThenOpensThePreferences() {
		click(main, R.id.buttonPreference);
		// With no cartella chosen the button asks popup_msg3; No starts nothing.
		assertEquals(main.getString(R.string.popup_msg3), dialogText());
		answer(R.id.idButton1PopUp);
		assertNull(dialogText());
		assertNull(shadowOf(main).getNextStartedActivity());

		click(main, R.id.buttonCanc);
		draw(3);
		click(main, R.id.buttonPreference);
		// Yes starts the preferences and also resets the three draws.
		answer(R.id.idButton2PopUp);
		assertNull(dialogText());
		assertEquals(PreferenceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertEquals("0", text(main, R.id.numeroCartaUscite));
		assertFresh();
	}

	@Test
	public void backAsksBeforeEndingTheApp() {
		main.onBackPressed();
		// Back asks popup_msg1_exit: No keeps the app open, Yes finishes it.
		assertEquals(main.getString(R.string.popup_msg1_exit), dialogText());
		answer(R.id.idButton1PopUp);
		assertFalse(main.isFinishing());
		main.onBackPressed();
		answer(R.id.idButton2PopUp);
		assertTrue(main.isFinishing());
	}
}
