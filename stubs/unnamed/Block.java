// Stand-in for the host engine's Block class: a kind of block with its material, sound, numeric id and default state.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Block {
	private static final List<Block> REGISTRY = new ArrayList<>();
	private final String name;
	private final Material material;
	private final SoundType soundType;
	private final BlockState defaultState;

	public Block(String name, Material material, SoundType soundType) {
		this(name, material, soundType, Map.of());
	}

	protected Block(String name, Material material, SoundType soundType, Map<String, Integer> properties) {
		this.name = name;
		this.material = material;
		this.soundType = soundType;
		defaultState = new BlockState(this, properties);
		REGISTRY.add(this);
	}

	public BlockState defaultBlockState() {
		return defaultState;
	}

	public Material getMaterial() {
		return material;
	}

	public SoundType getSoundType() {
		return soundType;
	}

	/**
	 * The id sent with block level events: the block's place in registration order.
	 */
	public static int getId(BlockState state) {
		return REGISTRY.indexOf(state.getBlock());
	}

	/**
	 * Drops the stack as an item entity at the centre of the block.
	 */
	public static void popResource(Level level, BlockPos pos, ItemStack stack) {
		level.addFreshEntity(new ItemEntity(level, pos.x() + 0.5D, pos.y() + 0.5D, pos.z() + 0.5D, stack));
	}

	@Override
	public String toString() {
		return name;
	}
}
