/*
 * Tests for the KifePoolEnter password screen. The screen accepts the default "0000" until another
 * password is stored, then accepts only the newest stored one. A correct entry opens the card list
 * and finishes the screen. A wrong or empty entry only toasts.
 */
package com.example.kifepool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EnterTest {
	static final String WRONG = "پسوورد اشتباه است";

	static KifePoolEnter start() {
		return Robolectric.buildActivity(KifePoolEnter.class).setup().get();
	}

	/** Types the entry, taps the enter button and answers the activity that it started, if any. */
	static Intent enter(KifePoolEnter enter, String typed) {
		((EditText) enter.findViewById(R.id.txtEnterance)).setText(typed);
		enter.findViewById(R.id.btnchange_pass).performClick();
		return shadowOf(enter).getNextStartedActivity();
	}

	@Test
	public void defaultPasswordOpensTheCardListAndClosesTheEnterScreen() {
		KifePoolEnter enter = start();
		Intent next = enter(enter, "0000");
		assertEquals(KifePoolView.class.getName(), next.getComponent().getClassName());
		assertTrue(enter.isFinishing());
	}

	@Test
	public void onlyTheFirstStartToastsTheDefaultPassword() {
		start();
		// The expected toast keeps its leading and trailing spaces.
		assertEquals(" پسوورد  0000 است ", ShadowToast.getTextOfLatestToast());
		start();
		// The second start adds no toast, so the first start leaves a record that lasts.
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void wrongAndEmptyEntriesToastAndStay() {
		KifePoolEnter enter = start();
		for (String typed : new String[] { "1234", "" }) {
			// Toasts are cleared before each pass, so the asserted text comes from that entry
			// alone.
			ShadowToast.reset();
			assertNull(enter(enter, typed));
			assertEquals(WRONG, ShadowToast.getTextOfLatestToast());
			assertFalse(enter.isFinishing());
		}
	}

	@Test
	public void newestStoredPasswordWins() {
		DataBaseModel db = new DataBaseModel(start());
		db.updatepass(new password("1111"));
		db.updatepass(new password("2222"));
		KifePoolEnter enter = start();
		// Each updatepass replaces the earlier password, so neither the default nor the first one
		// opens the list any more.
		assertNull(enter(enter, "0000"));
		assertNull(enter(enter, "1111"));
		assertEquals(KifePoolView.class.getName(), enter(enter, "2222").getComponent().getClassName());
	}

	@Test
	public void backTwiceWithinTwoSecondsLeaves() {
		KifePoolEnter enter = start();
		ShadowToast.reset();
		enter.onBackPressed();
		assertFalse(enter.isFinishing());
		assertEquals("برای خروج یکبار دیگر کلیک کنید", ShadowToast.getTextOfLatestToast());
		enter.onBackPressed();
		assertTrue(enter.isFinishing());
	}
}
