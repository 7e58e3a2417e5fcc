// Stand-in for the host engine's ExperienceOrb class: an orb worth some experience.
package unnamed;

public class ExperienceOrb extends Entity {
	public final int value;

	public ExperienceOrb(Level level, double x, double y, double z, int value) {
		super(EntityType.EXPERIENCE_ORB, level);
		moveTo(x, y, z, 0.0F, 0.0F);
		this.value = value;
	}
}
