// Stand-in for the host engine's MoveToBlockGoal class: walks to the nearest block that isValidTarget accepts and counts tryTicks.
package unnamed;

public abstract class MoveToBlockGoal extends Goal {
	protected final Mob mob;
	public final double speedModifier;
	protected int tryTicks;
	protected BlockPos blockPos;
	private final int searchRange;
	private final int verticalSearchRange;
	private boolean reachedTarget;

	public MoveToBlockGoal(Mob mob, double speedModifier, int searchRange, int verticalSearchRange) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.searchRange = searchRange;
		this.verticalSearchRange = verticalSearchRange;
		setControlMask(5);
	}

	@Override
	public boolean canUse() {
		// Searched on every call here; the engine's goal waits a random delay between searches.
		blockPos = BlockPos.findClosestMatch(new BlockPos(mob), searchRange, verticalSearchRange, (pos) -> isValidTarget(mob.level, pos));
		return blockPos != null;
	}

	/**
	 * Gives up after 1200 ticks of trying, or once the block is no longer a valid target.
	 */
	@Override
	public boolean canContinueToUse() {
		// No lower bound on tryTicks here, unlike the engine's goal, which also stops after
		// staying too long.
		return tryTicks <= 1200 && isValidTarget(mob.level, blockPos);
	}

	@Override
	public void start() {
		tryTicks = 0;
		reachedTarget = false;
		moveToTarget();
	}

	private void moveToTarget() {
		mob.getNavigation().moveTo(blockPos.x() + 0.5D, blockPos.y(), blockPos.z() + 0.5D, speedModifier);
	}

	@Override
	public void tick() {
		if (mob.distanceToSqr(blockPos.x() + 0.5D, blockPos.y(), blockPos.z() + 0.5D) > getDesiredDistanceSq()) {
			reachedTarget = false;
			++tryTicks;
			if (shouldRecalculatePath()) {
				moveToTarget();
			}
		} else {
			reachedTarget = true;
			--tryTicks;
		}
	}

	protected boolean isReachedTarget() {
		return reachedTarget;
	}

	public double getDesiredDistanceSq() {
		return 1.0D;
	}

	public boolean shouldRecalculatePath() {
		return tryTicks % 40 == 0;
	}

	protected abstract boolean isValidTarget(LevelReader level, BlockPos pos);
}
