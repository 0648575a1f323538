// Stand-in for the BASIC-to-Java runtime's sound player, written from main.java's calls, over
// Android's MediaPlayer.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class MediaPlayerWrapper {
	private MediaPlayer mp;

	/** A finished sound raises eventName_complete. */
	public void Initialize2(BA ba, String eventName) {
		mp = new MediaPlayer();
		final String complete = eventName.toLowerCase(BA.cul) + "_complete";
		mp.setOnCompletionListener(m -> ba.raiseEvent(this, complete));
	}

	public void Load(String dir, String fileName) throws IOException {
		mp.reset();
		if (dir.equals(File.getDirAssets())) {
			AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName);
			mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
		} else {
			mp.setDataSource(new java.io.File(dir, fileName).getAbsolutePath());
		}
		mp.prepare();
	}

	public void Play() {
		mp.start();
	}

	public boolean IsPlaying() {
		return mp.isPlaying();
	}

	public void setPosition(int position) {
		mp.seekTo(position);
	}

	public void Release() {
		mp.release();
	}
}
