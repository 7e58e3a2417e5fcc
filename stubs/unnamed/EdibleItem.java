// Stand-in for the host engine's food items: an item that can be eaten.
package unnamed;

public class EdibleItem extends Item {
	public EdibleItem(String name) {
		super(name);
	}
}
