// Stand-in for the BASIC-to-Java runtime's modal dialogs, written from main.java's calls: the
// caller of Common.Msgbox2 waits in a nested loop over the main looper's messages until a button
// is pressed or the dialog is dismissed.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class Msgbox {
	/** Set while the activity pauses: dialogs are closed and new ones answer at once. */
	public static boolean isDismissing;
	private static AlertDialog visible;

	public static void dismiss(boolean pausing) {
		isDismissing = pausing;
		if (visible != null)
			visible.dismiss();
		visible = null;
	}

	/** Shows the dialog and returns the DialogInterface value of the button pressed. */
	public static int showAndWait(AlertDialog.Builder builder, String positive, String cancel, String negative) {
		if (isDismissing)
			return DialogResponse.CANCEL;
		final int[] result = {DialogResponse.CANCEL, 0};
		DialogInterface.OnClickListener listener = (d, which) -> {
			result[0] = which;
			result[1] = 1;
		};
		if (positive.length() > 0)
			builder.setPositiveButton(positive, listener);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, listener);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, listener);
		AlertDialog dialog = builder.show();
		visible = dialog;
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			MessageQueue queue = Looper.myQueue();
			while (result[1] == 0 && dialog.isShowing()) {
				Message msg = (Message) next.invoke(queue);
				if (msg == null)
					break;
				msg.getTarget().dispatchMessage(msg);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		if (visible == dialog)
			visible = null;
		return result[0];
	}
}
