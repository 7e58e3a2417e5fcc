// Stand-in for the host engine's Salmon class: a plain fish.
package unnamed;

public class Salmon extends AbstractFish {
	public Salmon(Level level) {
		super(EntityType.SALMON, level);
	}
}
