// Stand-in for the host engine's Entity class: position, motion with simple gravity and landing, synced data and sounds.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public abstract class Entity {
	public final Level level;
	public final Random random;
	protected final SynchedEntityData entityData = new SynchedEntityData();
	public double x, y, z;
	public double motionX, motionY, motionZ;
	public float pitch, headYaw, bodyYaw;
	public final float width, height;
	public boolean onGround, jumping, sneaking, silent;
	public int tickCount;
	private float fallDistance;
	private final UUID uuid;
	private boolean alive = true;
	private final List<Entity> passengers = new ArrayList<>();

	public Entity(EntityType type, Level level) {
		this.level = level;
		random = new Random(level.random.nextLong());
		uuid = new UUID(random.nextLong(), random.nextLong());
		width = type.width;
		height = type.height;
		registerData();
	}

	protected void registerData() {
	}

	public void tick() {
		tickCount++;
		aiStep();
	}

	/**
	 * Moves by the motion unless a solid block stands in the way, lands on the top of a solid block, taking fall damage for the
	 * distance fallen; then gravity and drag apply, so a standing entity keeps a small downward
	 * motion.
	 */
	public void aiStep() {
		// Collision looks only at the single block the feet would move into and the single block
		// below, rather than at the whole bounding box as in the engine.
		if (level.getBlockState(new BlockPos(x + motionX, y, z + motionZ)).getMaterial().isSolid()) {
			motionX = 0.0D;
			motionZ = 0.0D;
		}
		x += motionX;
		z += motionZ;
		double newY = y + motionY;
		onGround = motionY < 0.0D && level.getBlockState(new BlockPos(x, newY, z)).getMaterial().isSolid();
		if (onGround) {
			y = Math.floor(newY) + 1.0D;
			motionY = 0.0D;
			if (fallDistance > 0.0F) {
				causeFallDamage(fallDistance, 1.0F);
			}
			fallDistance = 0.0F;
		} else {
			y = newY;
			fallDistance -= Math.min(motionY, 0.0D);
		}
		motionY = (motionY - 0.08D) * 0.98D;
		double drag = onGround ? 0.546D : 0.91D;
		motionX *= drag;
		motionZ *= drag;
	}

	public void causeFallDamage(float distance, float multiplier) {
	}

	public boolean hurt(DamageSource source, float amount) {
		return false;
	}

	public void remove() {
		alive = false;
	}

	public boolean isAlive() {
		return alive;
	}

	public UUID getUUID() {
		return uuid;
	}

	public Random getRandom() {
		return random;
	}

	public void moveTo(double x, double y, double z, float yaw, float pitch) {
		this.x = x;
		this.y = y;
		this.z = z;
		bodyYaw = yaw;
		headYaw = yaw;
		this.pitch = pitch;
	}

	public double distanceToSqr(double x, double y, double z) {
		return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
	}

	public double distanceToSqr(Entity other) {
		return distanceToSqr(other.x, other.y, other.z);
	}

	public float distanceTo(Entity other) {
		return (float) Math.sqrt(distanceToSqr(other));
	}

	public AABB getBoundingBox() {
		return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
	}

	public float getDefaultEyeHeight() {
		return height * 0.85F;
	}

	public float getStandingEyeHeight() {
		return getDefaultEyeHeight();
	}

	public Vec3 getLookAngle() {
		double yaw = Math.toRadians(headYaw);
		double pitchRadians = Math.toRadians(pitch);
		return new Vec3(-Math.sin(yaw) * Math.cos(pitchRadians), -Math.sin(pitchRadians), Math.cos(yaw) * Math.cos(pitchRadians));
	}

	/**
	 * Only the water block at the feet counts, while the engine tracks contact between the whole
	 * box and any water fluid.
	 */
	public boolean isInWater() {
		return level.getBlockState(new BlockPos(this)).getBlock() == Blocks.WATER;
	}

	public boolean isVehicle() {
		return !passengers.isEmpty();
	}

	public List<Entity> getPassengers() {
		return passengers;
	}

	public boolean isSilent() {
		return silent;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public boolean isSpectator() {
		return false;
	}

	public Direction getDirection() {
		return Direction.fromYaw(bodyYaw);
	}

	/**
	 * An entity standing still moves the way it faces.
	 */
	public Direction getMotionDirection() {
		if (motionX * motionX + motionZ * motionZ < 1.0E-6D) {
			return getDirection();
		}
		// While the entity moves, this follows the motion, whereas the engine's base entity
		// reports its facing whether it moves or not.
		return Direction.fromYaw((float) Math.toDegrees(Math.atan2(-motionX, motionZ)));
	}

	public String getSoundSource() {
		return "neutral";
	}

	public void playSound(SoundEvent sound, float volume, float pitch) {
		if (!silent) {
			level.playSound(null, x, y, z, sound, getSoundSource(), volume, pitch);
		}
	}

	public void addAdditionalSaveData(CompoundTag tag) {
	}

	public void readAdditionalSaveData(CompoundTag tag) {
	}
}
