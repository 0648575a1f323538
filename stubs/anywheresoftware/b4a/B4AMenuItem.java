// Stand-in for the BASIC-to-Java runtime's menu item, written from main.onCreateOptionsMenu's use
// of its fields.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

public class B4AMenuItem {
	public String title;
	public Drawable drawable;
	public boolean addToBar;
	public String eventName;
}
