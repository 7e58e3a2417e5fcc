// Stand-in for the host engine's LevelAccessor interface: reads blocks and biomes.
package unnamed;

public interface LevelAccessor extends LevelReader {
	Biome getBiome(BlockPos pos);
}
