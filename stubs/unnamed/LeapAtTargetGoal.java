// Stand-in for the host engine's LeapAtTargetGoal class: from the ground, now and then leaps at a target 2 to 4 blocks away.
package unnamed;

public class LeapAtTargetGoal extends Goal {
	private final Mob mob;
	private final float yd;

	public LeapAtTargetGoal(Mob mob, float yd) {
		this.mob = mob;
		this.yd = yd;
		setControlMask(5);
	}

	@Override
	public boolean canUse() {
		LivingEntity target = mob.getTarget();
		if (target == null || !mob.onGround) {
			return false;
		}
		double distance = mob.distanceToSqr(target);
		return distance >= 4.0D && distance <= 16.0D && mob.getRandom().nextInt(5) == 0;
	}

	@Override
	public boolean canContinueToUse() {
		return !mob.onGround;
	}

	@Override
	public void start() {
		LivingEntity target = mob.getTarget();
		double dx = target.x - mob.x;
		double dz = target.z - mob.z;
		double length = Math.max(Math.sqrt(dx * dx + dz * dz), 1.0E-4D);
		mob.motionX += dx / length * 0.4D;
		mob.motionZ += dz / length * 0.4D;
		mob.motionY = yd;
	}
}
