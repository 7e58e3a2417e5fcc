// Stand-in for the host engine's BlockState class: a block with the values of its properties.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class BlockState {
	private final Block block;
	private final Map<String, Integer> values;

	BlockState(Block block, Map<String, Integer> values) {
		this.block = block;
		this.values = values;
	}

	public Block getBlock() {
		return block;
	}

	public Integer getValue(String property) {
		return values.get(property);
	}

	/**
	 * States are values: this one is left as it is and the changed state is returned.
	 */
	public BlockState setValue(String property, int value) {
		Map<String, Integer> changed = new HashMap<>(values);
		changed.put(property, value);
		return new BlockState(block, changed);
	}

	public boolean isAir() {
		return block.getMaterial() == Material.AIR;
	}

	public Material getMaterial() {
		return block.getMaterial();
	}

	public SoundType getSoundType() {
		return block.getSoundType();
	}

	@Override
	public String toString() {
		return block + (values.isEmpty() ? "" : values.toString());
	}
}
