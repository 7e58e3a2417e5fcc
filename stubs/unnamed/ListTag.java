// Stand-in for the host engine's ListTag class: a list of compound tags.
package unnamed;

import java.util.ArrayList;

public class ListTag extends ArrayList<CompoundTag> {
	public CompoundTag getCompound(int index) {
		return get(index);
	}
}
