// Stand-in for the host engine's Wolf class: a plain animal with no goals of its own.
package unnamed;

public class Wolf extends Animal {
	public Wolf(Level level) {
		super(EntityType.WOLF, level);
	}

	@Override
	public AgeableMob createChild(AgeableMob mate) {
		return new Wolf(level);
	}
}
