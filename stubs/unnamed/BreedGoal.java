// Stand-in for the host engine's BreedGoal class: an animal in love walks to a partner in love of its class and breeds after 60 ticks close by.
package unnamed;

import java.util.Random;

import javax.annotation.Nullable;

public abstract class BreedGoal extends Goal {
	protected final Animal animal;
	@Nullable
	protected Animal partner;
	private final double speedModifier;
	private int loveTime;

	public BreedGoal(Animal animal, double speedModifier) {
		this.animal = animal;
		this.speedModifier = speedModifier;
		setControlMask(3);
	}

	@Override
	public boolean canUse() {
		if (!animal.isInLove()) {
			return false;
		}
		partner = animal.level.getNearestEntity(animal.getClass(), animal, 8.0D, Animal::isInLove);
		return partner != null;
	}

	@Override
	public boolean canContinueToUse() {
		return partner.isAlive() && partner.isInLove() && loveTime < 60;
	}

	@Override
	public void stop() {
		partner = null;
		loveTime = 0;
	}

	@Override
	public void tick() {
		animal.getLookControl().setLookAt(partner, 10.0F, animal.getMaxHeadXRot());
		animal.getNavigation().moveTo(partner, speedModifier);
		++loveTime;
		if (loveTime >= 60 && animal.distanceToSqr(partner) < 9.0D) {
			breed();
		}
	}

	protected abstract void breed();

	/**
	 * Shows the hearts of a breeding pair: entity event 18.
	 */
	protected void playBreedEffects(Random random) {
		animal.level.broadcastEntityEvent(animal, (byte) 18);
	}
}
