// Stand-in for the host engine's LookControl class: a point the mob wants to look at, used up by each tick.
package unnamed;

public class LookControl {
	protected final Mob mob;
	protected boolean hasWanted;
	protected double wantedX;
	protected double wantedY;
	protected double wantedZ;
	protected float yawSpeed;
	protected float pitchSpeed;

	public LookControl(Mob mob) {
		this.mob = mob;
	}

	public void setLookAt(Entity entity, float yawSpeed, float pitchSpeed) {
		double eyeY = entity instanceof LivingEntity ? entity.y + entity.getStandingEyeHeight() : entity.y;
		setLookAt(entity.x, eyeY, entity.z, yawSpeed, pitchSpeed);
	}

	public void setLookAt(double x, double y, double z, float yawSpeed, float pitchSpeed) {
		wantedX = x;
		wantedY = y;
		wantedZ = z;
		this.yawSpeed = yawSpeed;
		this.pitchSpeed = pitchSpeed;
		hasWanted = true;
	}

	/**
	 * Turns the head towards the wanted point.
	 */
	public void tick() {
		if (hasWanted) {
			hasWanted = false;
			float yaw = (float) Math.toDegrees(Math.atan2(wantedZ - mob.z, wantedX - mob.x)) - 90.0F;
			mob.headYaw = mob.rotlerp(mob.headYaw, yaw, yawSpeed);
		}
	}
}
