// Stand-in for the host engine's RandomStrollGoal class: now and then walks to a random spot within 10 blocks.
package unnamed;

public class RandomStrollGoal extends Goal {
	protected final Mob mob;
	private final double speedModifier;
	private final int range;
	private final int interval;
	private double wantedX;
	private double wantedZ;

	public RandomStrollGoal(Mob mob, double speedModifier) {
		this(mob, speedModifier, 10, 120);
	}

	protected RandomStrollGoal(Mob mob, double speedModifier, int range, int interval) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.range = range;
		this.interval = interval;
		setControlMask(1);
	}

	@Override
	public boolean canUse() {
		if (interval > 1 && mob.getRandom().nextInt(interval) != 0) {
			return false;
		}
		// Any offset is taken here; the engine's goal picks a walkable spot by walk target value
		// and may find none.
		wantedX = mob.x + mob.getRandom().nextInt(2 * range + 1) - range;
		wantedZ = mob.z + mob.getRandom().nextInt(2 * range + 1) - range;
		return true;
	}

	@Override
	public boolean canContinueToUse() {
		return !mob.getNavigation().isDone();
	}

	@Override
	public void start() {
		mob.getNavigation().moveTo(wantedX, mob.y, wantedZ, speedModifier);
	}
}
