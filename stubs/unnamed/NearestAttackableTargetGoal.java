// Stand-in for the host engine's NearestAttackableTargetGoal class: now and then targets the nearest attackable entity of a class within follow range.
package unnamed;

import java.util.function.Predicate;

import javax.annotation.Nullable;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
	protected final Mob mob;
	protected final Class<T> targetType;
	protected final int randomInterval;
	@Nullable
	private final Predicate<Entity> predicate;
	@Nullable
	protected LivingEntity target;

	/**
	 * mustSee and mustReach are ignored here, as is canAttack's mustSee; the engine's goal checks
	 * line of sight and a reachable path.
	 */
	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, @Nullable Predicate<Entity> predicate) {
		this.mob = mob;
		this.targetType = targetType;
		this.randomInterval = randomInterval;
		this.predicate = predicate;
		setControlMask(8);
	}

	private double getFollowDistance() {
		return mob.getAttribute(Attributes.FOLLOW_RANGE).getValue();
	}

	/**
	 * One call in randomInterval searches the level.
	 */
	@Override
	public boolean canUse() {
		if (randomInterval > 0 && mob.getRandom().nextInt(randomInterval) != 0) {
			return false;
		}
		target = mob.level.getNearestEntity(targetType, mob, getFollowDistance(), (entity) -> canAttack(entity, false));
		return target != null;
	}

	@Override
	public boolean canContinueToUse() {
		LivingEntity current = mob.getTarget();
		return current != null && current.isAlive() && mob.distanceToSqr(current) <= getFollowDistance() * getFollowDistance();
	}

	protected boolean canAttack(@Nullable LivingEntity candidate, boolean mustSee) {
		return candidate != null && candidate != mob && candidate.isAlive() && EntitySelector.ATTACK_ALLOWED.test(candidate) && (predicate == null || predicate.test(candidate));
	}

	@Override
	public void start() {
		mob.setTarget(target);
	}

	@Override
	public void stop() {
		mob.setTarget(null);
		target = null;
	}
}
