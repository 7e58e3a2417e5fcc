// Stand-in for the host engine's Monster class: a plain hostile mob that can hit.
package unnamed;

public class Monster extends Mob {
	public Monster(Level level) {
		super(EntityType.MONSTER, level);
	}

	@Override
	protected void createAttributes() {
		super.createAttributes();
		getAttributes().registerAttribute(Attributes.ATTACK_DAMAGE);
	}
}
