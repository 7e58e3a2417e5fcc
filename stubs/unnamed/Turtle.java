// Stand-in for the host engine's Turtle class: a plain animal and its baby-on-land selector.
package unnamed;

import java.util.function.Predicate;

public class Turtle extends Animal {
	public static final Predicate<Entity> BABY_ON_LAND_SELECTOR = (entity) -> {
		return entity instanceof LivingEntity && ((LivingEntity) entity).isBaby() && !entity.isInWater();
	};

	public Turtle(Level level) {
		super(EntityType.TURTLE, level);
	}

	@Override
	public AgeableMob createChild(AgeableMob mate) {
		return new Turtle(level);
	}
}
