// Stand-in for the host engine's ItemEntity class: a stack lying in the level, with a pickup delay and a thrower.
package unnamed;

import java.util.UUID;

import javax.annotation.Nullable;

public class ItemEntity extends Entity {
	private final ItemStack item;
	private int pickUpDelay;
	@Nullable
	private UUID thrower;

	public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
		super(EntityType.ITEM, level);
		moveTo(x, y, z, 0.0F, 0.0F);
		this.item = item;
	}

	public ItemStack getItem() {
		return item;
	}

	public boolean hasPickUpDelay() {
		return pickUpDelay > 0;
	}

	public void setPickUpDelay(int pickUpDelay) {
		this.pickUpDelay = pickUpDelay;
	}

	@Nullable
	public UUID getThrower() {
		return thrower;
	}

	public void setThrower(@Nullable UUID thrower) {
		this.thrower = thrower;
	}

	@Override
	public void aiStep() {
		if (pickUpDelay > 0) {
			pickUpDelay--;
		}
		super.aiStep();
	}
}
