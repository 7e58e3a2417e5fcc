// Stand-in for the host engine's Blocks class: the blocks the fox and its level use.
package unnamed;

public final class Blocks {
	public static final Block AIR = new Block("air", Material.AIR, SoundType.STONE);
	public static final Block STONE = new Block("stone", Material.STONE, SoundType.STONE);
	public static final Block GRASS_BLOCK = new Block("grass_block", Material.GRASS, SoundType.GRASS);
	public static final Block SNOW = new Block("snow", Material.TOP_SNOW, SoundType.SNOW);
	public static final Block WATER = new Block("water", Material.WATER, SoundType.STONE);
	public static final Block SWEET_BERRY_BUSH = new SweetBerryBushBlock();
}
