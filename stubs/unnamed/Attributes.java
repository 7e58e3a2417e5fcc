// Stand-in for the host engine's Attributes class: the attributes mobs register.
package unnamed;

public final class Attributes {
	public static final Attribute MAX_HEALTH = new Attribute("max_health", 20.0D);
	public static final Attribute MOVEMENT_SPEED = new Attribute("movement_speed", 0.7D);
	public static final Attribute FOLLOW_RANGE = new Attribute("follow_range", 16.0D);
	public static final Attribute ATTACK_DAMAGE = new Attribute("attack_damage", 2.0D);
}
