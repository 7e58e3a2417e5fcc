// Stand-in for the host engine's goal of strolling to a village: one call in interval, walks to the nearest village within range.
package unnamed;

public class VillageStrollGoal extends Goal {
	protected final Mob mob;
	private final int interval;
	private final int range;
	private BlockPos village;

	public VillageStrollGoal(Mob mob, int interval, int range) {
		this.mob = mob;
		this.interval = interval;
		this.range = range;
		setControlMask(1);
	}

	@Override
	public boolean canUse() {
		if (mob.getRandom().nextInt(interval) != 0) {
			return false;
		}
		village = mob.level.getVillages().getNearestVillage(new BlockPos(mob), range);
		return village != null;
	}

	@Override
	public boolean canContinueToUse() {
		return !mob.getNavigation().isDone();
	}

	@Override
	public void start() {
		mob.getNavigation().moveTo(village.x() + 0.5D, village.y(), village.z() + 0.5D, 1.0D);
	}
}
