// Stand-in for the BASIC-to-Java runtime's button, written from main.java's calls.
package anywheresoftware.b4a.objects;

import android.widget.Button;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends ViewWrapper<Button> {

	public void Initialize(BA ba, String eventName) {
		initialize(ba, new Button(ba.context), eventName);
	}

	public void setGravity(int gravity) {
		view.setGravity(gravity);
	}
}
