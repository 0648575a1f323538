/*
 * Drives the app's controls through the hosted activity and checks what they visibly and audibly
 * do. Most tests launch through Host, press a button of the top bar by index, and answer any
 * dialog through GameTest.press. They then read the app's fields, the Robolectric state of its
 * media players, the audio service or the started intents. The sound test starts a game first,
 * because card touches only play sounds during play. The pause tests drive the ActivityController
 * directly, so pause and resume run as the platform would call them.
 */
package alien.alphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import java.lang.reflect.Field;

import anywheresoftware.b4a.objects.MediaPlayerWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Sound, exit, volume keys, more apps, the banner, pause and resume. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ControlsTest {

	@Test
	public void soundButtonSwitchesAllSoundsOffAndOn() throws Exception {
		main app = GameTest.newGame();
		View sound = app._buttons.btn[3].getObject();
		sound.performClick();
		StartTest.assertImage("btnSoundOff.png", sound);
		// With sound off, letter 0 is still the asked card and is found, so letter 5 is then a
		// wrong card; neither touch may start its player.
		GameTest.touchLetter(app, 0);
		GameTest.touchLetter(app, 5);
		assertFalse(main._mdp.letter[0].IsPlaying());
		assertFalse(main._mdp.wrong.IsPlaying());
		sound.performClick();
		StartTest.assertImage("btnSoundOn.png", sound);
		// Letter 1 is the asked card once letter 0 was found, so its sound must play now that
		// sound is back on.
		GameTest.touchLetter(app, 1);
		assertTrue(main._mdp.letter[1].IsPlaying());
	}

	@Test
	public void exitAsksAndYesEndsTheApp() throws Exception {
		main app = Host.launch().get();
		// The positive answer is queued before the click because the exit question holds the click
		// in a nested message loop until a button is pressed.
		GameTest.press(app._buttons.btn[0].getObject(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(app.isFinishing());
		// Each of these players must be released, which Robolectric reports as the END state.
		for (MediaPlayerWrapper released : new MediaPlayerWrapper[] {main._mdp.letter[0], main._mdp.win, main._mdp.wrong, main._mdp.mWiggle})
			assertEquals(ShadowMediaPlayer.State.END, state(released));
	}

	/**
	 * Reads the wrapper's private player field by reflection and returns its Robolectric shadow's
	 * state; getDeclaredField throws NoSuchFieldException if no field has that name.
	 */
	static ShadowMediaPlayer.State state(MediaPlayerWrapper player) throws Exception {
		Field mp = MediaPlayerWrapper.class.getDeclaredField("mp");
		mp.setAccessible(true);
		return shadowOf((MediaPlayer) mp.get(player)).getState();
	}

	@Test
	public void backAsksAndCancelStays() throws Exception {
		main app = Host.launch().get();
		// The back key must be consumed; the neutral answer is queued only after the key returns
		// and runs during the 10 ms idle, after which no dialog may show and the activity must
		// still run.
		assertTrue(app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		Host.answer(DialogInterface.BUTTON_NEUTRAL);
		Host.idle(10);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(app.isFinishing());
	}

	@Test
	public void pauseDoesNotWaitForTheExitQuestion() throws Exception {
		ActivityController<main> controller = Host.launch();
		// Pausing right after launch must neither finish the activity nor open any dialog.
		controller.pause();
		assertFalse(controller.get().isFinishing());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void volumeKeysStepTheMusicStreamUntilItsEnds() throws Exception {
		main app = Host.launch().get();
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		// Stream 3 is AudioManager.STREAM_MUSIC. Each key must step it by one and return false
		// only when no step is possible: from 1, up gives 2 and two downs give 0; a third down at
		// 0, or an up at max, is not consumed and leaves the volume as it is.
		int max = audio.getStreamMaxVolume(3);
		audio.setStreamVolume(3, 1, 0);
		assertTrue(app.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertEquals(2, audio.getStreamVolume(3));
		assertTrue(app.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
		assertTrue(app.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
		assertEquals(0, audio.getStreamVolume(3));
		assertFalse(app.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
		audio.setStreamVolume(3, max, 0);
		assertFalse(app.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertEquals(max, audio.getStreamVolume(3));
	}

	@Test
	public void moreAppsOpensTheStoreOnlyWhenAsked() throws Exception {
		main app = Host.launch().get();
		// The negative answer must start nothing; only the positive one starts a VIEW intent for
		// the store search address.
		GameTest.press(app._buttons.btn[5].getObject(), DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(app).getNextStartedActivity());
		GameTest.press(app._buttons.btn[5].getObject(), DialogInterface.BUTTON_POSITIVE);
		Intent browser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(Uri.parse("http://play.google.com/store/search?q=examplestudio"), browser.getData());
	}

	@Test
	public void bannerStaysCentredAtTheTopInFront() throws Exception {
		main app = Host.launch().get();
		// Showing the best times panel first checks that the banner stays in front after another
		// panel comes in; the 500 ms idle lets that move finish.
		app._buttons.btn[2].getObject().performClick();
		Host.idle(500);
		View banner = app._adview1.getObject();
		// As the layout's last child, the banner is drawn over every other child.
		assertEquals(banner, app.layout.getChildAt(app.layout.getChildCount() - 1));
		assertTrue(banner.isShown());
		assertEquals(0, banner.getTop());
		assertEquals(640, banner.getWidth());
		assertEquals(100, banner.getHeight());
		// Centred means the banner's middle equals the layout's middle, so with a width of 640 its
		// left edge is half the layout width minus 320.
		assertEquals(app.layout.getWidth() / 2, banner.getLeft() + banner.getWidth() / 2);
	}

	@Test
	public void pauseAndResumeKeepTheGame() throws Exception {
		ActivityController<main> controller = Host.launch();
		main app = controller.get();
		GameTest.press(app._buttons.btn[1].getObject(), DialogInterface.BUTTON_POSITIVE);
		Host.idle(1000);
		int[] letters = SettingsTest.letters(app);
		controller.pause();
		// The clock is read only after pause, and it must not move during the next 500 ms.
		int clock = app._time.current;
		Host.idle(500);
		assertEquals(clock, app._time.current);
		// The log is cleared so only lines from the resume on are counted; exactly one B4A line
		// containing "Resume" is expected.
		ShadowLog.clear();
		controller.resume();
		Host.idle(500);
		assertEquals(1, ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.contains("Resume")).count());
		assertTrue(app._time.current > clock);
		assertEquals(app._game.pnl, app._visiblepanel);
		// Slot 3 must still hold the same letter, which shows that resuming did not deal a new
		// game.
		assertEquals(letters[3], SettingsTest.letters(app)[3]);
	}

	@Test
	public void aNewerInstanceFinishesTheOlder() throws Exception {
		ActivityController<main> older = Host.launch();
		older.pause();
		// main._mdp is read before the second launch, so this holds the older instance's letter
		// player.
		MediaPlayerWrapper olderLetter = main._mdp.letter[0];
		Host.launch();
		// Launching again must finish the paused older activity and release its player.
		assertTrue(older.get().isFinishing());
		assertEquals(ShadowMediaPlayer.State.END, state(olderLetter));
	}
}
