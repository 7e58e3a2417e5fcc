// Stand-in for the host engine's MeleeAttackGoal class: chases the target and tries an attack each tick as attackTick counts down.
package unnamed;

public abstract class MeleeAttackGoal extends Goal {
	protected final Mob mob;
	private final double speedModifier;
	protected int attackTick;

	/**
	 * followingTargetEvenIfNotSeen is ignored here; the engine's goal uses it to keep pathing to a
	 * target that is out of sight.
	 */
	public MeleeAttackGoal(Mob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		setControlMask(3);
	}

	@Override
	public boolean canUse() {
		LivingEntity target = mob.getTarget();
		return target != null && target.isAlive();
	}

	@Override
	public void start() {
		mob.getNavigation().moveTo(mob.getTarget(), speedModifier);
		attackTick = 0;
	}

	@Override
	public void stop() {
		mob.getNavigation().stop();
	}

	@Override
	public void tick() {
		LivingEntity target = mob.getTarget();
		mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
		mob.getNavigation().moveTo(target, speedModifier);
		attackTick = Math.max(attackTick - 1, 0);
		checkAndPerformAttack(target, mob.distanceToSqr(target));
	}

	protected abstract void checkAndPerformAttack(LivingEntity target, double distSqr);

	protected double getAttackReachSqr(LivingEntity target) {
		return mob.width * 2.0F * mob.width * 2.0F + target.width;
	}
}
