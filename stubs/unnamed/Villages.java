// Stand-in for the host engine's village registry: village centres, each reaching 32 blocks.
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

public class Villages {
	public final List<BlockPos> centers = new ArrayList<>();

	/**
	 * The centre of the nearest village whose reach, widened by range, holds the position.
	 */
	@Nullable
	public BlockPos getNearestVillage(BlockPos pos, int range) {
		return centers.stream().filter((center) -> center.distSqr(pos) <= (32 + range) * (32 + range)).min(Comparator.comparingDouble((center) -> center.distSqr(pos))).orElse(null);
	}
}
