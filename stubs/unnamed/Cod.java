// Stand-in for the host engine's Cod class: a plain fish.
package unnamed;

public class Cod extends AbstractFish {
	public Cod(Level level) {
		super(EntityType.COD, level);
	}
}
