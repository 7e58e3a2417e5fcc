// Stand-in for the host engine's Chicken class: a plain, weak animal with no goals of its own.
package unnamed;

public class Chicken extends Animal {
	public Chicken(Level level) {
		super(EntityType.CHICKEN, level);
	}

	@Override
	protected void createAttributes() {
		super.createAttributes();
		getAttribute(Attributes.MAX_HEALTH).setBaseValue(4.0D);
	}

	@Override
	public AgeableMob createChild(AgeableMob mate) {
		return new Chicken(level);
	}
}
