package alien.alphabet;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The host set-up that Android gives the app on a device: mounted storage, playable sounds, a launch. */
final class Host {

	static ActivityController<main> launch() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		idle(100);
		return controller;
	}

	/** Runs the main looper's messages for ms milliseconds of its clock. */
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Presses a button of the next dialog that opens, once the app waits for it. */
	static void answer(int button) {
		new Handler(Looper.getMainLooper())
				.post(() -> ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick());
	}
}
