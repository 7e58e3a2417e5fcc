// Stand-in for the host engine's Items class: the items the fox carries, found again by name when loaded.
package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public final class Items {
	private static final Map<String, Item> BY_NAME = new HashMap<>();
	public static final Item EMERALD = register(new Item("emerald"));
	public static final Item EGG = register(new EdibleItem("egg"));
	public static final Item RABBIT_FOOT = register(new Item("rabbit_foot"));
	public static final Item RABBIT_HIDE = register(new Item("rabbit_hide"));
	public static final Item WHEAT = register(new Item("wheat"));
	public static final Item LEATHER = register(new Item("leather"));
	public static final Item FEATHER = register(new Item("feather"));
	public static final Item SWEET_BERRIES = register(new EdibleItem("sweet_berries"));

	private static Item register(Item item) {
		BY_NAME.put(item.toString(), item);
		return item;
	}

	/**
	 * An unknown name gives null here, whereas the engine's item registry falls back to air.
	 */
	@Nullable
	public static Item byName(String name) {
		return BY_NAME.get(name);
	}
}
