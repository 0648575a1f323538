// Stand-in for the BASIC-to-Java runtime's list, written from main.java's calls.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {
	private java.util.List<Object> items;

	public void Initialize() {
		items = new ArrayList<Object>();
	}

	/** Makes this list share the items of another. */
	public void Initialize2(List other) {
		items = other.items;
	}

	public void Add(Object item) {
		items.add(item);
	}

	public Object Get(int index) {
		return items.get(index);
	}

	public int getSize() {
		return items.size();
	}
}
