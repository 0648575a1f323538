/*
 * Tests what the GO and settings buttons do while a game runs, how the chosen settings change the
 * next game and its score slot, and the frenzy reshuffle. Card order is compared through letters,
 * which copies each slot's letter, so a reshuffle or a new deal shows up as a changed array.
 */
package alien.alphabet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static alien.alphabet.StartTest.assertImage;

import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Ending a running game, the settings, frenzy. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

	/**
	 * Reads app._card in slot order 0 to 25 into a new array, which stays fixed while the game
	 * goes on.
	 */
	static int[] letters(main app) {
		int[] letters = new int[26];
		for (int i = 0; i < 26; i++)
			letters[i] = app._card[i].index;
		return letters;
	}

	@Test
	public void yesEndsTheRunningGame() throws Exception {
		main app = GameTest.newGame();
		// During play, btn[1] asks whether to end the game. Yes must stop the clock, blank its
		// canvas, restore the play image and bring back the intro.
		GameTest.press(app._buttons.btn[1].getObject(), DialogInterface.BUTTON_POSITIVE);
		Host.idle(500);
		assertFalse(app._game.active);
		assertFalse(GameTest.drawn(app._time.cvs.getBitmap().getObject()));
		assertImage("btnPlay.png", app._buttons.btn[1].getObject());
		assertFalse(app._game.imvActiveIndex.getObject().isShown());
		assertEquals(app._pnlintro, app._visiblepanel);
		assertEquals(0, app._pnlintro.getObject().getLeft());
		int clock = app._time.current;
		Host.idle(500);
		assertEquals(clock, app._time.current);
	}

	@Test
	public void cancelGoesOnPlaying() throws Exception {
		main app = GameTest.newGame();
		// The neutral answer to both the GO and the settings question must leave the game and its
		// clock running.
		GameTest.press(app._buttons.btn[1].getObject(), DialogInterface.BUTTON_NEUTRAL);
		GameTest.press(app._buttons.btn[4].getObject(), DialogInterface.BUTTON_NEUTRAL);
		int clock = app._time.current;
		Host.idle(500);
		assertTrue(app._game.active);
		assertTrue(app._time.current > clock);
		assertEquals(app._game.pnl, app._visiblepanel);
		assertImage("btnPause.png", app._buttons.btn[1].getObject());
	}

	@Test
	public void settingsDuringAGameEndItFirst() throws Exception {
		main app = GameTest.newGame();
		// Opening settings during a game asks first, and yes ends the game before the settings
		// panel shows.
		GameTest.press(app._buttons.btn[4].getObject(), DialogInterface.BUTTON_POSITIVE);
		Host.idle(500);
		assertFalse(app._game.active);
		assertEquals(app._settings.pnl, app._visiblepanel);
		assertEquals(0, app._settings.pnl.getObject().getLeft());
	}

	@Test
	public void chosenSettingsShapeAndScoreTheNextGame() throws Exception {
		main app = Host.launch().get();
		// With no game running, the settings panel opens without a question.
		app._buttons.btn[4].getObject().performClick();
		Host.idle(500);
		assertEquals(app._settings.pnl, app._visiblepanel);
		assertEquals(0, app._settings.pnl.getObject().getLeft());
		View[] btn = new View[6];
		for (int i = 0; i < 6; i++)
			btn[i] = app._settings.btn[i].getObject();
		// Buttons 0, 3 and 5 are clicked; afterwards only those three show their chosen image, as
		// the six checks below confirm.
		btn[0].performClick();
		btn[3].performClick();
		btn[5].performClick();
		assertImage("op0-c.png", btn[0]);
		assertImage("op1.png", btn[1]);
		assertImage("ul0.png", btn[2]);
		assertImage("ul1-c.png", btn[3]);
		assertImage("ud0.png", btn[4]);
		assertImage("ud1-c.png", btn[5]);
		GameTest.press(app._buttons.btn[1].getObject(), DialogInterface.BUTTON_POSITIVE);
		Host.idle(1000);
		// These choices make the game ask from letter 25 downward in lower case, so the cards are
		// touched from 25 to 0.
		assertEquals(25, app._game.activeIndex);
		assertEquals(app._settings.LOWER_CASE, app._settings.currentCase);
		for (int letter = 25; letter >= 0; letter--)
			GameTest.touchLetter(app, letter);
		Host.idle(1500);
		assertEquals(app._gameover.pnl, app._visiblepanel);
		assertTrue(app._hs.score[1][0] > 0);
		// This game's time goes to score[1][0], the third line of the file, and the other slots
		// are written as 0.0.
		assertEquals("0.0\n0.0\n" + app._hs.score[1][0] + "\n0.0\n", StartTest.saved());
	}

	@Test
	public void frenzyReshufflesTheLettersLeftAndWiggles() throws Exception {
		main app = Host.launch().get();
		app._buttons.btn[4].getObject().performClick();
		// Choosing settings button 0 before GO is what makes this game reshuffle; neither click
		// asks a question, so no answer is queued.
		app._settings.btn[0].getObject().performClick();
		GameTest.press(app._buttons.btn[1].getObject(), DialogInterface.BUTTON_POSITIVE);
		Host.idle(1000);
		GameTest.touchLetter(app, 0);
		int[] before = letters(app);
		int left = app._game.pnl.getObject().getLeft(), top = app._game.pnl.getObject().getTop();
		// Polls in 30 ms steps until the wiggle starts, and fails if that takes 6500 ms or more.
		for (int waited = 0; app._wiggle.active == false; waited += 30) {
			assertTrue(waited < 6500);
			Host.idle(30);
		}
		// The letters left must have been dealt again, and the wiggle sound must have started.
		assertFalse(java.util.Arrays.equals(before, letters(app)));
		assertTrue(main._mdp.mWiggle.IsPlaying());
		Host.idle(30);
		// 30 ms into the wiggle the game panel must be off its place, and 500 ms later back where
		// it started.
		assertTrue(app._game.pnl.getObject().getLeft() != left || app._game.pnl.getObject().getTop() != top);
		Host.idle(500);
		assertEquals(left, app._game.pnl.getObject().getLeft());
		assertEquals(top, app._game.pnl.getObject().getTop());
		// Card 0, found before the reshuffle, must stay out of play while every other card stays
		// in.
		for (main._cardtype card : app._card)
			assertEquals(card.index != 0, card.active);
	}

	@Test
	public void withoutFrenzyNothingReshuffles() throws Exception {
		main app = GameTest.newGame();
		int[] before = letters(app);
		// 7000 ms is longer than the frenzy test allows for a reshuffle, so without frenzy the
		// order must stay the same.
		Host.idle(7000);
		assertArrayEquals(before, letters(app));
		assertFalse(app._wiggle.active);
	}
}
