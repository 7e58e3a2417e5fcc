// Stand-in for the host engine's PathNavigation class: no pathfinding, it heads straight for an entity or a position.
package unnamed;

import javax.annotation.Nullable;

public class PathNavigation {
	private final Mob mob;
	@Nullable
	private Entity targetEntity;
	private double wantedX;
	private double wantedY;
	private double wantedZ;
	private double speed;
	private boolean done = true;

	public PathNavigation(Mob mob) {
		this.mob = mob;
	}

	public boolean moveTo(Entity entity, double speed) {
		moveTo(entity.x, entity.y, entity.z, speed);
		targetEntity = entity;
		return true;
	}

	public boolean moveTo(double x, double y, double z, double speed) {
		targetEntity = null;
		wantedX = x;
		wantedY = y;
		wantedZ = z;
		this.speed = speed;
		done = false;
		return true;
	}

	/**
	 * A straight path has only its end: the entity's block.
	 */
	public BlockPos createPath(Entity entity) {
		return new BlockPos(entity);
	}

	public void stop() {
		done = true;
		targetEntity = null;
	}

	public boolean isDone() {
		return done;
	}

	/**
	 * Follows a moving entity, and is done within half a block of the end.
	 */
	public void tick() {
		if (done) {
			return;
		}
		if (targetEntity != null) {
			wantedX = targetEntity.x;
			wantedY = targetEntity.y;
			wantedZ = targetEntity.z;
		}
		double dx = wantedX - mob.x;
		double dz = wantedZ - mob.z;
		if (dx * dx + dz * dz < 0.25D) {
			stop();
		} else {
			mob.getMoveControl().setWantedPosition(wantedX, wantedY, wantedZ, speed);
		}
	}
}
