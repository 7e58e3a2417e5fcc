// Stand-in for the host engine's PanicGoal class: after being hurt by a mob, runs to a random spot within 5 blocks.
package unnamed;

public class PanicGoal extends RandomStrollGoal {
	public PanicGoal(Mob mob, double speedModifier) {
		super(mob, speedModifier, 5, 1);
	}

	@Override
	public boolean canUse() {
		return mob.getLastHurtByMob() != null && super.canUse();
	}
}
