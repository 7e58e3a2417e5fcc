// Stand-in for the host engine's FleeSunGoal class: under open sky by day, walks to the nearest spot with no sky.
package unnamed;

public class FleeSunGoal extends Goal {
	protected final Mob mob;
	private final double speedModifier;
	private BlockPos shelter;

	public FleeSunGoal(Mob mob, double speedModifier) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		setControlMask(1);
	}

	@Override
	public boolean canUse() {
		return mob.level.isDay() && mob.level.canSeeSky(new BlockPos(mob)) && findPossibleShelter();
	}

	/**
	 * A shelter is an air block under a roof, on solid ground, within 10 blocks across and 3 up
	 * or down.
	 */
	protected boolean findPossibleShelter() {
		Level level = mob.level;
		shelter = BlockPos.findClosestMatch(new BlockPos(mob), 10, 3, (pos) -> {
			return level.getBlockState(pos).isAir() && level.getBlockState(new BlockPos(pos.x(), pos.y() - 1, pos.z())).getMaterial().isSolid() && !level.canSeeSky(pos);
		});
		return shelter != null;
	}

	@Override
	public boolean canContinueToUse() {
		return !mob.getNavigation().isDone();
	}

	/**
	 * With no shelter found yet the mob stays put.
	 */
	@Override
	public void start() {
		if (shelter != null) {
			mob.getNavigation().moveTo(shelter.x() + 0.5D, shelter.y(), shelter.z() + 0.5D, speedModifier);
		}
	}
}
