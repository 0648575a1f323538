// Stand-in for the BASIC-to-Java runtime's common keywords, written from main.java's calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.Random;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
	public static final Object Null = null;
	/** The screen density, kept by BALayout.setDeviceScale. */
	public static float Density = 1;
	private static final Random random = new Random();

	public static class LayoutValues {
		public int Width;
		public int Height;
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static int Asc(char c) {
		return c;
	}

	/** A random number from min to max, max excluded. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	public static int DipToCurrent(int dip) {
		return (int) (Density * dip);
	}

	/** The screen's size in pixels. */
	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		return lv;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
		bw.Initialize(dir, fileName);
		return bw;
	}

	/** The object that raised the event being handled. */
	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions,
			boolean groupingUsed) {
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumIntegerDigits(minimumIntegers);
		nf.setMaximumFractionDigits(maximumFractions);
		nf.setMinimumFractionDigits(minimumFractions);
		nf.setGroupingUsed(groupingUsed);
		return nf.format(number);
	}

	/** Raises the sub on a later turn of the main looper; this app's one module holds the subs of ba. */
	public static void CallSubDelayed(BA ba, Object component, String sub) {
		BA.handler.post(() -> ba.raiseEvent(null, sub));
	}

	public static void StartActivity(BA ba, Object intent) {
		ba.context.startActivity((Intent) intent);
	}

	/** Finishes the current activity and ends the process. */
	public static void ExitApplication() {
		Activity activity = BA.lastActivity.get();
		if (activity != null)
			activity.finish();
		Process.killProcess(Process.myPid());
	}

	public static List ArrayToList(int[] values) {
		List list = new List();
		list.Initialize();
		for (int v : values)
			list.Add(v);
		return list;
	}

	/**
	 * Shows a dialog with a button for each non-empty text and waits for the answer: a
	 * DialogResponse value.
	 */
	public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon,
			BA ba) {
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message);
		if (icon != null)
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		return Msgbox.showAndWait(b, positive, cancel, negative);
	}
}
