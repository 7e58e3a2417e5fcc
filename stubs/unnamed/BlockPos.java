// Stand-in for the host engine's BlockPos class: a block position, floored from doubles or an entity.
package unnamed;

import java.util.function.Predicate;

import javax.annotation.Nullable;

public record BlockPos(int x, int y, int z) {
	public BlockPos(double x, double y, double z) {
		this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public BlockPos(Entity entity) {
		this(entity.x, entity.y, entity.z);
	}

	public double distSqr(BlockPos other) {
		return (double) (x - other.x) * (x - other.x) + (double) (y - other.y) * (y - other.y) + (double) (z - other.z) * (z - other.z);
	}

	/**
	 * The nearest position within range across and height up or down that passes the predicate.
	 */
	@Nullable
	public static BlockPos findClosestMatch(BlockPos origin, int range, int height, Predicate<BlockPos> predicate) {
		BlockPos best = null;
		for (int dx = -range; dx <= range; dx++) {
			for (int dy = -height; dy <= height; dy++) {
				for (int dz = -range; dz <= range; dz++) {
					BlockPos pos = new BlockPos(origin.x + dx, origin.y + dy, origin.z + dz);
					if ((best == null || pos.distSqr(origin) < best.distSqr(origin)) && predicate.test(pos)) {
						best = pos;
					}
				}
			}
		}
		return best;
	}
}
