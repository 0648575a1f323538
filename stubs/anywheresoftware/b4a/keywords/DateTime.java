// Stand-in for the BASIC-to-Java runtime's clock keywords that main.java calls.
package anywheresoftware.b4a.keywords;

public class DateTime {

	/** Wall-clock time in milliseconds. */
	public static long getNow() {
		return System.currentTimeMillis();
	}
}
