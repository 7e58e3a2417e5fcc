// Stand-in for the host engine's FloatGoal class: keeps jumping while in water.
package unnamed;

public class FloatGoal extends Goal {
	private final Mob mob;

	public FloatGoal(Mob mob) {
		this.mob = mob;
		setControlMask(4);
	}

	@Override
	public boolean canUse() {
		return mob.isInWater();
	}

	@Override
	public void tick() {
		if (mob.getRandom().nextFloat() < 0.8F) {
			mob.getJumpControl().jump();
		}
	}
}
