// Stand-in for the BASIC-to-Java runtime's activity marker, written from main.java's use of it:
// main implements it, and nothing calls a member through it.
package anywheresoftware.b4a;

public interface B4AActivity {
}
