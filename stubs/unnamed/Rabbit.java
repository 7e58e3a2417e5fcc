// Stand-in for the host engine's Rabbit class: a plain animal with no goals of its own.
package unnamed;

public class Rabbit extends Animal {
	public Rabbit(Level level) {
		super(EntityType.RABBIT, level);
	}

	@Override
	public AgeableMob createChild(AgeableMob mate) {
		return new Rabbit(level);
	}
}
