// Stand-in for the BASIC-to-Java runtime's phone keywords, written from main.java's calls, over
// Android's AudioManager and intents.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class Phone {

	private static AudioManager audio() {
		return (AudioManager) BA.applicationContext.getSystemService(Context.AUDIO_SERVICE);
	}

	public static int GetVolume(int channel) {
		return audio().getStreamVolume(channel);
	}

	public static void SetVolume(int channel, int volume, boolean showUI) {
		audio().setStreamVolume(channel, volume, showUI ? AudioManager.FLAG_SHOW_UI : 0);
	}

	public static int GetMaxVolume(int channel) {
		return audio().getStreamMaxVolume(channel);
	}

	public static class PhoneIntents {

		public static Intent OpenBrowser(String url) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
	}
}
