// Stand-in for the BASIC-to-Java runtime's label, written from main.java's calls.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends ViewWrapper<TextView> {

	public void Initialize(BA ba, String eventName) {
		initialize(ba, new TextView(ba.context), eventName);
	}

	public void setGravity(int gravity) {
		view.setGravity(gravity);
	}
}
