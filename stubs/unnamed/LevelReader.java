// Stand-in for the host engine's LevelReader interface: reads blocks.
package unnamed;

public interface LevelReader {
	BlockState getBlockState(BlockPos pos);
}
