// Stand-in for the host engine's Item class: a named kind of item.
package unnamed;

public class Item {
	private final String name;

	public Item(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
