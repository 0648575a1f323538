/*
 * Holds helpers and tests for a game, from GO to the game-over screen and the saved best times.
 * newGame, touch and touchLetter let tests reach a card by the letter it shows rather than by its
 * slot, since the cards are shuffled. findAll plays a whole game in the asked order. Times are
 * checked both in the hs.score grid and in the saved scores file, whose first three lines hold
 * score[0][0], score[0][1] and score[1][0], as the tests here and in SettingsTest show.
 */
package alien.alphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A new game, playing it, finishing it, and the best times. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {

	/**
	 * The answer is posted before the click because the dialog's caller waits in a nested loop
	 * over the main looper's messages. The posted press runs inside that loop and ends the wait;
	 * if the click came first, it would wait with no answer queued.
	 */
	static void press(View button, int answer) {
		Host.answer(answer);
		button.performClick();
	}

	/** Starts a game with GO and waits until the cards have settled. */
	static main newGame() {
		main app = Host.launch().get();
		press(app._buttons.btn[1].getObject(), DialogInterface.BUTTON_POSITIVE);
		Host.idle(1000);
		return app;
	}

	/**
	 * Sends only an ACTION_DOWN, with zero down and event times, to the game's touch surface; no
	 * ACTION_UP follows.
	 */
	static void touch(main app, int x, int y) {
		app._game.acsf.getObject().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	/** Touches the middle of the card that shows the letter. */
	static void touchLetter(main app, int letter) {
		// Only active cards count, so asking for a letter already found ends in the AssertionError
		// below.
		for (main._cardtype card : app._card) {
			if (card.active && card.index == letter) {
				Rect r = card.tRect.getObject();
				touch(app, r.centerX(), r.centerY());
				return;
			}
		}
		throw new AssertionError("no card shows letter " + letter);
	}

	/** Whether anything is drawn on the bitmap. */
	static boolean drawn(Bitmap b) {
		// Stops at the first pixel whose alpha is not zero; a fully transparent bitmap is scanned
		// in full and gives false.
		for (int x = 0; x < b.getWidth(); x++)
			for (int y = 0; y < b.getHeight(); y++)
				if (Color.alpha(b.getPixel(x, y)) != 0)
					return true;
		return false;
	}

	static void findAll(main app) {
		// Letters are touched from 0 up because each correct touch moves activeIndex one on. The
		// 50 ms gaps let each touch's effects run, and the final 1500 ms lets the game-over screen
		// come in.
		for (int letter = 0; letter < 26; letter++) {
			touchLetter(app, letter);
			Host.idle(50);
		}
		Host.idle(1500);
	}

	@Test
	public void goStartsAGameOfTwentySixShuffledCards() throws Exception {
		main app = newGame();
		// GO now shows the pause image, the game panel sits at the left edge and the intro panel
		// has moved out to the right edge.
		StartTest.assertImage("btnPause.png", app._buttons.btn[1].getObject());
		assertEquals(app._game.pnl, app._visiblepanel);
		assertEquals(0, app._game.pnl.getObject().getLeft());
		assertEquals(app.layout.getWidth(), app._pnlintro.getObject().getLeft());
		HashSet<Integer> letters = new HashSet<Integer>();
		// Every slot must hold an active card of the game's card width, and all 26 indexes must
		// differ.
		for (main._cardtype card : app._card) {
			assertTrue(card.active);
			assertEquals(app._game.cardWidth, card.tRect.getObject().width());
			letters.add(card.index);
		}
		assertEquals(26, letters.size());
		assertTrue(app._game.active);
		assertTrue(app._game.imvActiveIndex.getObject().isShown());
		assertEquals(0, app._game.activeIndex);
		int clock = app._time.current;
		Host.idle(1200);
		// The clock advances about one step per 100 ms of looper time: 1200 ms must add 10 to 12,
		// which is 11 give or take 1.
		assertEquals(clock + 11, app._time.current, 1);
	}

	@Test
	public void cancelLeavesTheIntro() throws Exception {
		main app = Host.launch().get();
		press(app._buttons.btn[1].getObject(), DialogInterface.BUTTON_NEUTRAL);
		Host.idle(1000);
		assertEquals(app._pnlintro, app._visiblepanel);
		assertEquals(0, app._pnlintro.getObject().getLeft());
		assertFalse(app._game.active);
		StartTest.assertImage("btnPlay.png", app._buttons.btn[1].getObject());
	}

	@Test
	public void theAskedCardGoesAndTheNextLetterIsAsked() throws Exception {
		main app = newGame();
		// Letter 0 is asked first, so this touch is correct: the next letter is asked, letter 0's
		// sound plays, the cat runs to frame 3 and only card 0 leaves play.
		touchLetter(app, 0);
		assertEquals(1, app._game.activeIndex);
		assertTrue(main._mdp.letter[0].IsPlaying());
		assertTrue(app._cat.active);
		assertEquals(3, app._cat.frameEnd);
		for (main._cardtype card : app._card)
			assertEquals(card.index != 0, card.active);
	}

	@Test
	public void aWrongCardOnlyComplains() throws Exception {
		main app = newGame();
		// Letter 5 is not the asked letter, so nothing advances; the wrong sound plays and the cat
		// runs to frame 7.
		touchLetter(app, 5);
		assertEquals(0, app._game.activeIndex);
		assertTrue(main._mdp.wrong.IsPlaying());
		assertEquals(7, app._cat.frameEnd);
		for (main._cardtype card : app._card)
			assertTrue(card.active);
	}

	@Test
	public void touchesBeforeTheCardsSettleOrOffThemDoNothing() throws Exception {
		main app = Host.launch().get();
		press(app._buttons.btn[1].getObject(), DialogInterface.BUTTON_POSITIVE);
		// After 100 ms the cards have not settled, so touches on their centres must be ignored;
		// after settling, a touch at (1, 1) hits no card.
		Host.idle(100);
		for (main._cardtype card : app._card)
			touch(app, card.centerX, card.centerY);
		Host.idle(1000);
		touch(app, 1, 1);
		assertEquals(0, app._game.activeIndex);
		assertFalse(app._cat.active);
		for (main._cardtype card : app._card)
			assertTrue(card.active);
	}

	@Test
	public void aFirstFinishIsTheBestTimeAndIsSaved() throws Exception {
		main app = newGame();
		// A copy is kept because the score canvas draws into this same bitmap later, and comparing
		// the live bitmap with itself would prove nothing.
		Bitmap before = app._hs.cvsScore[0][1].getBitmap().getObject().copy(Bitmap.Config.ARGB_8888, false);
		findAll(app);
		assertEquals(app._gameover.pnl, app._visiblepanel);
		assertEquals(0, app._gameover.pnl.getObject().getLeft());
		assertTrue(app._gameover.lblHS.getObject().isShown());
		assertTrue(drawn(app._gameover.cvsScore.getBitmap().getObject()));
		float best = app._hs.score[0][1];
		assertTrue(best > 0);
		// Every slot is written back as a float, so the untouched zeros return as "0.0" and the
		// new best sits on line two.
		assertEquals("0.0\n" + best + "\n0.0\n0.0\n", StartTest.saved());
		assertFalse(before.sameAs(app._hs.cvsScore[0][1].getBitmap().getObject()));
	}

	@Test
	public void aWorseTimeIsNotSaved() throws Exception {
		Host.launch();
		// A first launch makes the scores file, which is then overwritten with 0.1 in the second
		// slot as a better time to beat; newGame launches again so the app reads it.
		Files.write(StartTest.savedFile().toPath(), "0\n0.1\n0\n0\n".getBytes(StandardCharsets.UTF_8));
		main app = newGame();
		findAll(app);
		assertEquals(app._gameover.pnl, app._visiblepanel);
		assertFalse(app._gameover.lblHS.getObject().isShown());
		// The file keeps its "0" spelling, so it was not rewritten at all.
		assertEquals("0\n0.1\n0\n0\n", StartTest.saved());
	}

	@Test
	public void bestTimesShowTheSavedTimes() throws Exception {
		Host.launch();
		Files.write(StartTest.savedFile().toPath(), "12.5\n0\n30.1\n0\n".getBytes(StandardCharsets.UTF_8));
		main app = Host.launch().get();
		// With no game running, btn[2] opens the best times panel without a question.
		app._buttons.btn[2].getObject().performClick();
		Host.idle(500);
		assertEquals(app._hs.pnl, app._visiblepanel);
		assertEquals(0, app._hs.pnl.getObject().getLeft());
		assertEquals(12.5f, app._hs.score[0][0], 0);
		assertEquals(30.1f, app._hs.score[1][0], 0);
		assertTrue(drawn(app._hs.cvsScore[0][0].getBitmap().getObject()));
	}
}
