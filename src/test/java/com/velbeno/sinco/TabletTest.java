/*
 * On a large landscape screen the drawn-card panel is shown from the start and the look-card
 * button is invisible, so there is no panel to toggle. Each of buttonCanc and buttonCanc2 is
 * checked in turn: three draws, then a press that zeroes the count, blanks both card images and
 * leaves the deck undrawn while the panel stays shown.
 */
package com.velbeno.sinco;

import static com.velbeno.sinco.AppDriver.*;
import static org.junit.Assert.*;

import android.view.View;
import com.velbeno.sinco.model.GameStatus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A large landscape screen: the drawn-card panel stays, and both of its buttons clear the table. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "large-land")
public class TabletTest {
	@Test
	public void panelStaysShownAndBothButtonsClearTheTable() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(main.findViewById(R.id.contentEstractCard).isShown());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.buttonViewLookCard).getVisibility());
		// The second button starts from the state the first one left, and three draws reading "3"
		// prove that the reset took place.
		for (int button : new int[] {R.id.buttonCanc, R.id.buttonCanc2}) {
			for (int i = 0; i < 3; i++)
				click(main, R.id.drawableProxImg);
			assertEquals("3", text(main, R.id.numeroCartaUscite));
			click(main, button);
			assertEquals("0", text(main, R.id.numeroCartaUscite));
			assertTrue(shows(main.findViewById(R.id.drawableAttualImg).getBackground(), R.drawable.space));
			assertTrue(shows(main.findViewById(R.id.drawablePrecedentImg).getBackground(), R.drawable.spazio_resize));
			assertTrue(main.findViewById(R.id.contentEstractCard).isShown());
			assertTrue(main.findViewById(R.id.drawableProxImg).isShown());
			for (GameStatus card : main.cards)
				assertFalse(card.isDrawn());
		}
	}
}
