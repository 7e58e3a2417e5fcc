// Stand-in for the host engine's Chicken class: a plain animal with no goals of its own.
package unnamed;

public class Chicken extends Animal {
	public Chicken(Level level) {
		super(EntityType.CHICKEN, level);
	}

	@Override
	public AgeableMob createChild(AgeableMob mate) {
		return new Chicken(level);
	}
}
