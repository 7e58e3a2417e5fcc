// Stand-in for the host engine's EntitySelector class: common entity predicates.
package unnamed;

import java.util.function.Predicate;

public final class EntitySelector {
	public static final Predicate<Entity> NO_SPECTATORS = (entity) -> !entity.isSpectator();
	public static final Predicate<Entity> ATTACK_ALLOWED = (entity) -> !(entity instanceof Player player) || !player.isSpectator() && !player.isCreative();
}
