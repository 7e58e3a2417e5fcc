// Stand-in for the host engine's DamageSource class: what dealt damage, and the entity behind it.
package unnamed;

import javax.annotation.Nullable;

public class DamageSource {
	public static final DamageSource FALL = new DamageSource(null);
	@Nullable
	private final Entity entity;

	private DamageSource(@Nullable Entity entity) {
		this.entity = entity;
	}

	public static DamageSource mobAttack(LivingEntity mob) {
		return new DamageSource(mob);
	}

	@Nullable
	public Entity getEntity() {
		return entity;
	}
}
