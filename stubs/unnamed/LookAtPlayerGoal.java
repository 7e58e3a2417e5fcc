// Stand-in for the host engine's LookAtPlayerGoal class: now and then looks at the nearest entity of a class for 40 to 79 ticks.
package unnamed;

import javax.annotation.Nullable;

public class LookAtPlayerGoal extends Goal {
	private final Mob mob;
	private final Class<? extends LivingEntity> lookAtType;
	private final float lookDistance;
	@Nullable
	private LivingEntity lookAt;
	private int lookTime;

	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
		this.mob = mob;
		this.lookAtType = lookAtType;
		this.lookDistance = lookDistance;
		setControlMask(2);
	}

	@Override
	public boolean canUse() {
		if (mob.getRandom().nextFloat() >= 0.02F) {
			return false;
		}
		// This always takes the nearest entity of the class, whereas the engine's goal looks at
		// the mob's current target first when it has one.
		lookAt = mob.level.getNearestEntity(lookAtType, mob, lookDistance, EntitySelector.NO_SPECTATORS);
		return lookAt != null;
	}

	@Override
	public boolean canContinueToUse() {
		return lookAt.isAlive() && mob.distanceToSqr(lookAt) <= lookDistance * lookDistance && lookTime > 0;
	}

	@Override
	public void start() {
		lookTime = 40 + mob.getRandom().nextInt(40);
	}

	@Override
	public void tick() {
		mob.getLookControl().setLookAt(lookAt, 10.0F, mob.getMaxHeadXRot());
		--lookTime;
	}
}
