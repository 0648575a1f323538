/*
 * Checks the first screen after launch and the creation of the scores file. It also holds helpers
 * the other tests share: savedFile and saved read the scores file under external storage, and
 * assertImage compares a view's background with an asset bitmap.
 */
package alien.alphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The start shows the intro screen and makes the scores file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	static File savedFile() {
		return new File(Environment.getExternalStorageDirectory(), "wazumbi/alienAlphabet/saved.txt");
	}

	static String saved() throws Exception {
		return new String(Files.readAllBytes(savedFile().toPath()), StandardCharsets.UTF_8);
	}

	static Bitmap asset(String name) throws Exception {
		return BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open(name));
	}

	static Bitmap background(View v) {
		// Throws ClassCastException if the background is not a BitmapDrawable.
		return ((BitmapDrawable) v.getBackground()).getBitmap();
	}

	static void assertImage(String asset, View v) throws Exception {
		// sameAs requires equal size, config and pixels; the asset name becomes the failure
		// message.
		assertTrue(asset, background(v).sameAs(asset(asset)));
	}

	@Test
	public void startShowsTheIntroAndMakesTheScoresFile() throws Exception {
		main app = Host.launch().get();
		assertEquals(app._pnlintro, app._visiblepanel);
		assertEquals(0, app._pnlintro.getObject().getLeft());
		assertTrue(app._pnlintro.getObject().isShown());
		// Lists the image each of the six buttons must show at start, in index order.
		String[] images = {"btnExit.png", "btnPlay.png", "btnHighScores.png", "btnSoundOn.png", "btnSettings.png", "btnWazumbi.png"};
		for (int i = 0; i < 6; i++) {
			View button = app._buttons.btn[i].getObject();
			assertEquals(app._buttons.pnl.getObject(), button.getParent());
			assertTrue(button.isShown());
			assertImage(images[i], button);
		}
		int screenWidth = app.layout.getWidth();
		// Every other panel waits just off the right edge, with its left equal to the screen
		// width.
		for (View offScreen : new View[] {app._game.pnl.getObject(), app._hs.pnl.getObject(), app._settings.pnl.getObject(),
				app._gameover.pnl.getObject()})
			assertEquals(screenWidth, offScreen.getLeft());
		// A first start writes four zero lines, one per best time.
		assertEquals("0\n0\n0\n0\n", saved());
	}

	@Test
	public void aSecondStartKeepsTheScoresFile() throws Exception {
		// The first launch makes the directory and the file, and the second must leave the written
		// contents as they are.
		Host.launch();
		Files.write(savedFile().toPath(), "12.5\n0\n30.1\n0\n".getBytes(StandardCharsets.UTF_8));
		Host.launch();
		assertEquals("12.5\n0\n30.1\n0\n", saved());
	}
}
