// Stand-in for the BASIC-to-Java runtime's gravity constants that main.java reads.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
	public static final int FILL = android.view.Gravity.FILL;
}
