// Stand-in for the BASIC-to-Java runtime's colour constants that main.java reads.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static final int Transparent = android.graphics.Color.TRANSPARENT;
}
