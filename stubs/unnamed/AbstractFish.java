// Stand-in for the host engine's AbstractFish class: the common type of fish.
package unnamed;

public abstract class AbstractFish extends Mob {
	public AbstractFish(EntityType type, Level level) {
		super(type, level);
	}
}
