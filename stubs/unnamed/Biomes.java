// Stand-in for the host engine's Biomes class: the taigas the fox types name, and plains.
package unnamed;

/**
 * Only plains and taigas exist here, while the host engine defines many more biomes.
 */
public final class Biomes {
	public static final Biome PLAINS = new Biome("plains");
	public static final Biome TAIGA = new Biome("taiga");
	public static final Biome TAIGA_HILLS = new Biome("taiga_hills");
	public static final Biome TAIGA_MOUNTAINS = new Biome("taiga_mountains");
	public static final Biome GIANT_TREE_TAIGA = new Biome("giant_tree_taiga");
	public static final Biome GIANT_SPRUCE_TAIGA = new Biome("giant_spruce_taiga");
	public static final Biome GIANT_TREE_TAIGA_HILLS = new Biome("giant_tree_taiga_hills");
	public static final Biome GIANT_SPRUCE_TAIGA_HILLS = new Biome("giant_spruce_taiga_hills");
	public static final Biome SNOWY_TAIGA = new Biome("snowy_taiga");
	public static final Biome SNOWY_TAIGA_HILLS = new Biome("snowy_taiga_hills");
	public static final Biome SNOWY_TAIGA_MOUNTAINS = new Biome("snowy_taiga_mountains");
}
