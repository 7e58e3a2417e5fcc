// Stand-in for the host engine's FollowParentGoal class: a baby walks after the nearest adult of its class.
package unnamed;

import javax.annotation.Nullable;

public class FollowParentGoal extends Goal {
	private final Animal animal;
	private final double speedModifier;
	@Nullable
	private Animal parent;

	public FollowParentGoal(Animal animal, double speedModifier) {
		this.animal = animal;
		this.speedModifier = speedModifier;
		setControlMask(1);
	}

	@Override
	public boolean canUse() {
		if (!animal.isBaby()) {
			return false;
		}
		parent = animal.level.getNearestEntity(animal.getClass(), animal, 8.0D, (other) -> !other.isBaby());
		return parent != null && animal.distanceToSqr(parent) >= 9.0D;
	}

	@Override
	public boolean canContinueToUse() {
		double distance = animal.distanceToSqr(parent);
		return animal.isBaby() && parent.isAlive() && distance >= 9.0D && distance <= 256.0D;
	}

	/**
	 * The path is set once at start, whereas the engine's goal re-paths every 10 ticks, so a
	 * parent that walks off is followed only to where it stood.
	 */
	@Override
	public void start() {
		animal.getNavigation().moveTo(parent, speedModifier);
	}

	@Override
	public void stop() {
		parent = null;
		animal.getNavigation().stop();
	}
}
