// Stand-in for the host engine's MoveControl class: walks straight towards a wanted position at the mob's speed.
package unnamed;

public class MoveControl {
	protected final Mob mob;
	private double wantedX;
	private double wantedZ;
	private double speedModifier;
	private boolean hasWanted;

	public MoveControl(Mob mob) {
		this.mob = mob;
	}

	public void setWantedPosition(double x, double y, double z, double speedModifier) {
		wantedX = x;
		wantedZ = z;
		this.speedModifier = speedModifier;
		hasWanted = true;
	}

	/**
	 * Sets the horizontal motion for this tick, never past the wanted position, and turns the
	 * body that way.
	 */
	public void tick() {
		if (!hasWanted) {
			return;
		}
		hasWanted = false;
		double dx = wantedX - mob.x;
		double dz = wantedZ - mob.z;
		double distance = Math.sqrt(dx * dx + dz * dz);
		if (distance < 1.0E-4D) {
			return;
		}
		double step = Math.min(distance, speedModifier * mob.getAttribute(Attributes.MOVEMENT_SPEED).getValue());
		mob.motionX = dx / distance * step;
		mob.motionZ = dz / distance * step;
		mob.bodyYaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
	}
}
