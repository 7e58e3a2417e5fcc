// Stand-in for the host engine's AvoidEntityGoal class: runs straight away from the nearest entity of a class that comes too close.
package unnamed;

import java.util.function.Predicate;

import javax.annotation.Nullable;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
	protected final Mob mob;
	private final Class<T> avoidClass;
	private final float maxDist;
	private final double walkSpeedModifier;
	private final double sprintSpeedModifier;
	private final Predicate<Entity> predicate;
	@Nullable
	protected T toAvoid;
	private double fleeX;
	private double fleeZ;

	public AvoidEntityGoal(Mob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier, Predicate<Entity> predicate) {
		this.mob = mob;
		this.avoidClass = avoidClass;
		this.maxDist = maxDist;
		this.walkSpeedModifier = walkSpeedModifier;
		this.sprintSpeedModifier = sprintSpeedModifier;
		this.predicate = predicate;
		setControlMask(1);
	}

	/**
	 * The flee point lies maxDist farther along the line from the entity through the mob.
	 */
	@Override
	public boolean canUse() {
		toAvoid = mob.level.getNearestEntity(avoidClass, mob, maxDist, predicate);
		if (toAvoid == null) {
			return false;
		}
		double dx = mob.x - toAvoid.x;
		double dz = mob.z - toAvoid.z;
		double length = Math.max(Math.sqrt(dx * dx + dz * dz), 1.0E-4D);
		fleeX = mob.x + dx / length * maxDist;
		fleeZ = mob.z + dz / length * maxDist;
		return true;
	}

	@Override
	public boolean canContinueToUse() {
		return !mob.getNavigation().isDone();
	}

	@Override
	public void start() {
		mob.getNavigation().moveTo(fleeX, mob.y, fleeZ, walkSpeedModifier);
	}

	@Override
	public void stop() {
		toAvoid = null;
	}

	@Override
	public void tick() {
		mob.getNavigation().moveTo(fleeX, mob.y, fleeZ, mob.distanceToSqr(toAvoid) < 49.0D ? sprintSpeedModifier : walkSpeedModifier);
	}
}
