// Stand-in for the host engine's Animal class: love for breeding, with the player who caused it, and food.
package unnamed;

import javax.annotation.Nullable;

public abstract class Animal extends AgeableMob {
	private int inLove;
	@Nullable
	private ServerPlayer loveCause;

	public Animal(EntityType type, Level level) {
		super(type, level);
	}

	public void setInLove(@Nullable Player player) {
		inLove = 600;
		loveCause = player instanceof ServerPlayer ? (ServerPlayer) player : null;
	}

	public boolean isInLove() {
		return inLove > 0;
	}

	@Nullable
	public ServerPlayer getLoveCause() {
		return loveCause;
	}

	public void resetLove() {
		inLove = 0;
	}

	/**
	 * The host's feeding: an adult not yet in love that is given its food uses it and falls in
	 * love with the player.
	 */
	public boolean interact(Player player, ItemStack stack) {
		if (!isFood(stack) || isInLove() || getAge() != 0) {
			return false;
		}
		onAttackTarget(player, stack);
		setInLove(player);
		return true;
	}

	public boolean isFood(ItemStack stack) {
		return stack.getItem() == Items.WHEAT;
	}

	/**
	 * A player feeding the animal uses up one of the stack unless creative.
	 */
	protected void onAttackTarget(Player player, ItemStack stack) {
		if (!player.isCreative()) {
			stack.split(1);
		}
	}

	protected void alertOther(Player alerter, AgeableMob target) {
	}

	@Override
	public void aiStep() {
		super.aiStep();
		if (inLove > 0) {
			inLove--;
		}
	}
}
