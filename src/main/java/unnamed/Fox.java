/*
 * Defines a fox mob whose poses are bits of one synced flag byte, stored next to a synced type id
 * and two synced trusted-player UUID slots. Its goals read and set those flags. FaceplantGoal
 * stalks a chicken or rabbit into a crouch, and aiStep then raises crouchAmount to 3.
 * PounceAtTargetGoal then leaps, and a nose-down landing on snow sets a pounce that
 * PounceTimerGoal clears after 40 ticks. The type comes from the spawn biome or spawn group, sets
 * the priorities of the three hunting target goals, and is saved by name with the trusted UUIDs
 * and pose flags. The fox carries one item in its main hand, prefers food to other items, and eats
 * food it has held for over 600 ticks.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

public class Fox extends Animal {
	private static final EntityDataAccessor<Integer> variantData = SynchedEntityData.defineId(Fox.class, EntityDataSerializers.INT);
	private static final EntityDataAccessor<Byte> flagsData = SynchedEntityData.defineId(Fox.class, EntityDataSerializers.BYTE);
	/**
	 * Two fixed slots for trusted UUIDs; addTrustedUuid decides which slot a new UUID lands in.
	 */
	private static final EntityDataAccessor<Optional<UUID>> trustedUuid = SynchedEntityData.defineId(Fox.class, EntityDataSerializers.OPTIONAL_UUID);
	private static final EntityDataAccessor<Optional<UUID>> trustedUuidSecond = SynchedEntityData.defineId(Fox.class, EntityDataSerializers.OPTIONAL_UUID);
	/**
	 * Items still under a pickup delay are skipped, so an item the fox has just spat out with a
	 * 40-tick delay in dropItemWithDelay is not chased again by FindItemsGoal until the delay runs
	 * out.
	 */
	private static final Predicate<ItemEntity> pickableItemFilter = item -> !item.hasPickUpDelay() && item.isAlive();
	/**
	 * Accepts only living entities that have a last-hurt mob and whose last-hurt timestamp is
	 * below their own tickCount plus 600; DefendTrustedGoal uses it as its target predicate and
	 * avoidedPlayerFilter uses its negation.
	 */
	private static final Predicate<Entity> attackerFilter = (entity) -> {
		if (entity instanceof LivingEntity) {
			LivingEntity living = (LivingEntity) entity;
			return living.getLastHurtMob() != null && living.getLastHurtMobTimestamp() < living.tickCount + 600;
		} else {
			return false;
		}
	};
	/**
	 * Matches chickens and rabbits; landPreyTargetGoal picks its targets with it, and FaceplantGoal
	 * uses it to decide whether the current target is worth stalking.
	 */
	private static final Predicate<Entity> preyFilter = entity -> entity instanceof Chicken || entity instanceof Rabbit;
	/**
	 * Used by the player AvoidEntityGoal. A player is fled from only if it fails
	 * attackerFilter, is not sneaking and passes the attack-allowed selector, so a sneaking
	 * player is not avoided.
	 */
	private static final Predicate<Entity> avoidedPlayerFilter = entity -> attackerFilter.negate().test(entity) && !entity.isSneaking() && EntitySelector.ATTACK_ALLOWED.test(entity);
	/**
	 * Built in registerGoals but added to targetSelector only by switchGoalsByType, which picks
	 * their priorities from the fox type.
	 */
	private Goal landPreyTargetGoal;
	private Goal babyTurtleTargetGoal;
	private Goal fishTargetGoal;
	/**
	 * Eases toward 1 while the rolling flag is set and toward 0 otherwise; prevRollAmount holds
	 * the value from before the latest aiStep update.
	 */
	private float rollAmount;
	private float prevRollAmount;
	/**
	 * Rises by 0.2 per aiStep while crouching and is capped at 3; any tick without the crouch flag
	 * drops it to 0. isFullyCrouched reads it, and that gates PounceAtTargetGoal.
	 */
	private float crouchAmount;
	private float prevCrouchAmount;
	/**
	 * Counts server ticks since the last pickup or meal. It grows every tick whatever the fox
	 * holds, and canPickUp needs it above zero before swapping a non-food item for food.
	 */
	private int itemHoldTicks;

	/**
	 * Installs the fox's own look and jump controls, which skip work while asleep or busy, and
	 * enables loot pickup so onPickUpItem is reached.
	 */
	public Fox(Level level) {
		super(EntityType.FOX, level);
		lookControl = new LookController();
		jumpControl = new FoxJumpHelper();
		// A malus of zero adds no extra cost for these node types when paths are planned.
		setPathfindingMalus(BlockPathTypes.DANGER_OTHER, 0.0F);
		setPathfindingMalus(BlockPathTypes.DAMAGE_OTHER, 0.0F);
		setCanPickUpLoot(true);
	}

	/**
	 * Defaults are no trusted UUIDs, variant id 0 (RED through FoxType.byId) and every state flag
	 * clear.
	 */
	@Override
	protected void registerData() {
		super.registerData();
		entityData.define(trustedUuid, Optional.empty());
		entityData.define(trustedUuidSecond, Optional.empty());
		entityData.define(variantData, 0);
		entityData.define(flagsData, (byte) 0);
	}

	/**
	 * The three nearest-target goals are created here but not registered; switchGoalsByType adds
	 * them once the type is known. Goals that share a priority number, such as the two avoid goals
	 * at 3, are both registered.
	 */
	@Override
	protected void registerGoals() {
		landPreyTargetGoal = new NearestAttackableTargetGoal(this, Animal.class, 10, false, false, preyFilter);
		babyTurtleTargetGoal = new NearestAttackableTargetGoal(this, Turtle.class, 10, false, false, Turtle.BABY_ON_LAND_SELECTOR);
		fishTargetGoal = new NearestAttackableTargetGoal(this, AbstractFish.class, 20, false, false, entity -> entity instanceof Cod || entity instanceof Salmon);
		goalSelector.addGoal(0, new ResetStatesOnStartGoal());
		goalSelector.addGoal(1, new PounceTimerGoal());
		goalSelector.addGoal(2, new FoxMeleeGoal(2.2D));
		// Flees players within 16 blocks only if they pass avoidedPlayerFilter; the wolf goal below
		// flees wolves within 8 blocks for any non-spectator.
		goalSelector.addGoal(3, new AvoidEntityGoal(this, Player.class, 16.0F, 1.6D, 1.4D, avoidedPlayerFilter));
		goalSelector.addGoal(3, new AvoidEntityGoal(this, Wolf.class, 8.0F, 1.6D, 1.4D, EntitySelector.NO_SPECTATORS));
		goalSelector.addGoal(4, new FaceplantGoal());
		goalSelector.addGoal(5, new PounceAtTargetGoal());
		goalSelector.addGoal(5, new FoxBreedGoal(1.0D));
		goalSelector.addGoal(5, new SeekShelterGoal(1.25D));
		goalSelector.addGoal(6, new BiteGoal(1.0D, true));
		goalSelector.addGoal(6, new SleepGoal());
		goalSelector.addGoal(7, new FollowParentGoal(this, 1.25D));
		goalSelector.addGoal(8, new FollowTrustedGoal(32, 200));
		goalSelector.addGoal(9, new EatBerriesGoal(1.2F, 12, 2));
		goalSelector.addGoal(9, new LeapAtTargetGoal(this, 0.4F));
		goalSelector.addGoal(10, new RandomStrollGoal(this, 1.0D));
		goalSelector.addGoal(10, new FindItemsGoal());
		goalSelector.addGoal(11, new LookAtPlayerGoal(this, Player.class, 24.0F));
		goalSelector.addGoal(12, new RandomLookGoal());
		// The only target goal added at construction, so every fox defends its trusted entities
		// whatever its type.
		targetSelector.addGoal(3, new DefendTrustedGoal(LivingEntity.class, false, false, attackerFilter));
	}

	/**
	 * The food timer and the crouch and roll reset run only on the server and before super.tick;
	 * the faceplant sound check runs on both sides after it.
	 */
	@Override
	public void tick() {
		if (!level.isClientSide) {
			LivingEntity target = getTarget();
			itemHoldTicks++;
			ItemStack held = getItemBySlot(EquipmentSlot.MAINHAND);
			// Eating only advances for edible items with no target while on the ground. Example:
			// holding food with no target, each tick from 561 to 600 has a 10% chance to play the
			// eat sound and broadcast event 45; on tick 601 the item is consumed and the counter
			// returns to 0. The pitch 1 + (a - b) * 0.4 spans 0.6 to 1.4.
			if (held.getItem() instanceof EdibleItem && target == null && onGround) {
				if (itemHoldTicks > 600) {
					playSound(SoundEvents.FOX_EAT, 1.0F, 1.0F + (random.nextFloat() - random.nextFloat()) * 0.4F);
					setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
					itemHoldTicks = 0;
				} else if (itemHoldTicks > 560 && random.nextFloat() < 0.1F) {
					playSound(SoundEvents.FOX_EAT, 1.0F, 1.0F);
					level.broadcastEntityEvent(this, (byte) 45);
				}
			}
			// Losing or killing the target cancels the crouch and roll that FaceplantGoal set up,
			// so no stalk outlives its target.
			if (target == null || !target.isAlive()) {
				setCrouching(false);
				setRolling(false);
			}
		}
		super.tick();
		// Gives about a 5% chance per tick of an aggro sound while the defending flag is set.
		if (isDefending() && random.nextFloat() < 0.05F) {
			playSound(SoundEvents.FOX_AGGRO, 1.0F, 1.0F);
		}
	}

	/**
	 * Called at spawn, it gives 20% of foxes a held item. Within that, the roll bands are emerald
	 * under 0.05, egg up to 0.2, rabbit foot or hide up to 0.4 (half each), wheat up to 0.6,
	 * leather up to 0.8 and feather above. An emerald therefore comes with 0.2 * 0.05 = 1% of
	 * spawns.
	 */
	@Override
	protected void dropEquipment(DifficultyInstance difficulty) {
		if (random.nextFloat() < 0.2F) {
			float roll = random.nextFloat();
			ItemStack stack;
			if (roll < 0.05F) {
				stack = new ItemStack(Items.EMERALD);
			} else if (roll < 0.2F) {
				stack = new ItemStack(Items.EGG);
			} else if (roll < 0.4F) {
				stack = random.nextBoolean() ? new ItemStack(Items.RABBIT_FOOT) : new ItemStack(Items.RABBIT_HIDE);
			} else if (roll < 0.6F) {
				stack = new ItemStack(Items.WHEAT);
			} else if (roll < 0.8F) {
				stack = new ItemStack(Items.LEATHER);
			} else {
				stack = new ItemStack(Items.FEATHER);
			}
			setItemSlot(EquipmentSlot.MAINHAND, stack);
		}
	}

	/**
	 * Attack damage is registered before its base value is set, while the other three attributes
	 * only get new base values.
	 */
	@Override
	protected void createAttributes() {
		super.createAttributes();
		getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.3F);
		getAttribute(Attributes.MAX_HEALTH).setBaseValue(20.0D);
		getAttribute(Attributes.FOLLOW_RANGE).setBaseValue(32.0D);
		getAttributes().registerAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(2.0D);
	}

	/**
	 * The mate must be a Fox or the cast throws. The child takes either parent's type with even
	 * odds and gets nothing else here; FoxBreedGoal sets its age and trust.
	 */
	public Fox createFoxChild(AgeableMob mate) {
		Fox child = new Fox(level);
		child.setFoxType(random.nextBoolean() ? getFoxType() : ((Fox) mate).getFoxType());
		return child;
	}

	/**
	 * Foxes spawned with the same group data share its type, and groupCount makes the third and
	 * later ones babies. Example: the first fox has no data, takes the biome type and creates data
	 * with count 1. The second sees 1, raises it to 2 and stays adult. The third sees 2 and gets
	 * age -24000.
	 */
	@Override
	@Nullable
	public SpawnGroupData finalizeSpawn(LevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData groupData, @Nullable CompoundTag tag) {
		Biome biome = level.getBiome(new BlockPos(this));
		FoxType type = FoxType.fromBiome(biome);
		boolean aged = false;
		if (groupData instanceof FoxGroupData) {
			type = ((FoxGroupData) groupData).type;
			if (((FoxGroupData) groupData).groupCount >= 2) {
				aged = true;
			} else {
				((FoxGroupData) groupData).groupCount++;
			}
		} else {
			groupData = new FoxGroupData(type);
			((FoxGroupData) groupData).groupCount++;
		}
		setFoxType(type);
		if (aged) {
			setAge(-24000);
		}
		// Must follow setFoxType, because switchGoalsByType reads the type to order the target
		// goals.
		switchGoalsByType();
		dropEquipment(difficulty);
		return super.finalizeSpawn(level, difficulty, spawnType, groupData, tag);
	}

	/**
	 * RED foxes put chickens, rabbits and baby turtles on land at priority 4 and fish at 6; other
	 * types swap them. It runs from finalizeSpawn and from readAdditionalSaveData.
	 */
	private void switchGoalsByType() {
		if (getFoxType() == FoxType.RED) {
			targetSelector.addGoal(4, landPreyTargetGoal);
			targetSelector.addGoal(4, babyTurtleTargetGoal);
			targetSelector.addGoal(6, fishTargetGoal);
		} else {
			targetSelector.addGoal(4, fishTargetGoal);
			targetSelector.addGoal(6, landPreyTargetGoal);
			targetSelector.addGoal(6, babyTurtleTargetGoal);
		}
	}

	/**
	 * Plays the eat sound when the item passes isFood (sweet berries), then defers to the parent
	 * behaviour.
	 */
	@Override
	protected void onAttackTarget(Player player, ItemStack stack) {
		if (isFood(stack)) {
			playSound(SoundEvents.FOX_EAT, 1.0F, 1.0F);
		}
		super.onAttackTarget(player, stack);
	}

	/**
	 * Adults use a fixed eye height of 0.7; LookController and RandomLookGoal measure look angles
	 * from it.
	 */
	@Override
	public float getStandingEyeHeight() {
		return isBaby() ? getDefaultEyeHeight() : 0.7F;
	}

	/**
	 * Stored ids outside the known range fall back to RED through byId.
	 */
	public FoxType getFoxType() {
		return FoxType.byId(entityData.get(variantData));
	}

	private void setFoxType(FoxType type) {
		entityData.set(variantData, type.getId());
	}

	/**
	 * Always returns exactly two entries in slot order, each null for an empty slot; callers must
	 * skip nulls.
	 */
	private List<UUID> getTrustedUuids() {
		List<UUID> list = Lists.newArrayList();
		list.add(entityData.get(trustedUuid).orElse(null));
		list.add(entityData.get(trustedUuidSecond).orElse(null));
		return list;
	}

	/**
	 * Fills the first slot if it is empty and otherwise overwrites the second, so a third trusted
	 * UUID replaces the second and the first is kept. A null argument is stored as empty.
	 */
	private void addTrustedUuid(@Nullable UUID uuid) {
		if (entityData.get(trustedUuid).isPresent()) {
			entityData.set(trustedUuidSecond, Optional.ofNullable(uuid));
		} else {
			entityData.set(trustedUuid, Optional.ofNullable(uuid));
		}
	}

	/**
	 * Only present UUIDs are written, so the saved list holds zero to two entries, and the type is
	 * saved by name rather than id.
	 */
	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		ListTag trusted = new ListTag();
		for (UUID uuid : getTrustedUuids()) {
			if (uuid != null) {
				trusted.add(NbtUtils.createUUID(uuid));
			}
		}
		tag.put("UUIDs", trusted);
		tag.putBoolean("Sleeping", isSleeping());
		tag.putString("Type", getFoxType().getName());
		tag.putBoolean("Sitting", isSitting());
		tag.putBoolean("Crouching", isCrouching());
	}

	/**
	 * UUIDs are added back in saved order, refilling the first slot before the second. The type is
	 * set before switchGoalsByType so the target goals follow the loaded type, and unknown names
	 * become RED.
	 */
	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		ListTag trusted = tag.getList("UUIDs", 10);
		for (int i = 0; i < trusted.size(); ++i) {
			addTrustedUuid(NbtUtils.loadUUID(trusted.getCompound(i)));
		}
		setSleeping(tag.getBoolean("Sleeping"));
		setFoxType(FoxType.byName(tag.getString("Type")));
		setSitting(tag.getBoolean("Sitting"));
		setCrouching(tag.getBoolean("Crouching"));
		switchGoalsByType();
	}

	public boolean isSitting() {
		return getFlag(1);
	}

	public void setSitting(boolean sitting) {
		setFlag(1, sitting);
	}

	public boolean isPouncing() {
		return getFlag(64);
	}

	public void setPouncing(boolean pouncing) {
		setFlag(64, pouncing);
	}

	private boolean isDefending() {
		return getFlag(128);
	}

	private void setDefending(boolean defending) {
		setFlag(128, defending);
	}

	@Override
	public boolean isSleeping() {
		return getFlag(32);
	}

	private void setSleeping(boolean sleeping) {
		setFlag(32, sleeping);
	}

	// The fox's states are stored as bits of one synced byte.
	private void setFlag(int mask, boolean enabled) {
		// Masks in use are 1 sitting, 4 crouching, 8 rolling, 16 aggressive, 32 sleeping, 64
		// pouncing and 128 defending. Each write reads the current byte and changes only the
		// masked bit. Example: byte 0b00000101 with mask 8 enabled becomes 0b00001101, and
		// disabling 4 then gives 0b00001001.
		if (enabled) {
			entityData.set(flagsData, (byte) (entityData.get(flagsData) | mask));
		} else {
			entityData.set(flagsData, (byte) (entityData.get(flagsData) & ~mask));
		}
	}

	/**
	 * The byte is sign-extended before the AND, which still works for mask 128: a stored (byte)
	 * 0x80 becomes 0xFFFFFF80, and & 128 gives 128, not 0.
	 */
	private boolean getFlag(int mask) {
		return (entityData.get(flagsData) & mask) != 0;
	}

	/**
	 * && binds tighter than ||, so this is true for an empty hand, or else only when all hold: the
	 * counter is above 0, the offered item is edible and the held item is not. Example: holding
	 * leather, offered sweet berries after 5 ticks gives true; holding berries gives false for any
	 * offer.
	 */
	@Override
	protected boolean canPickUp(ItemStack stack) {
		Item item = stack.getItem();
		ItemStack slotStack = getItemBySlot(EquipmentSlot.MAINHAND);
		return slotStack.isEmpty() || itemHoldTicks > 0 && item instanceof EdibleItem && !(slotStack.getItem() instanceof EdibleItem);
	}

	/**
	 * Spits the stack out one block up, ahead along the look direction, with a 40-tick pickup
	 * delay and the fox as thrower; empty stacks and the client side do nothing.
	 */
	private void dropItemWithDelay(ItemStack stack) {
		if (!stack.isEmpty() && !level.isClientSide) {
			ItemEntity itemEntity = new ItemEntity(level, x + getLookAngle().x, y + 1.0D, z + getLookAngle().z, stack);
			itemEntity.setPickUpDelay(40);
			itemEntity.setThrower(getUUID());
			playSound(SoundEvents.FOX_SPIT, 1.0F, 1.0F);
			level.addFreshEntity(itemEntity);
		}
	}

	/**
	 * Drops the stack at the fox's own position with no pickup delay or thrower.
	 */
	private void spawnItem(ItemStack stack) {
		level.addFreshEntity(new ItemEntity(level, x, y, z, stack));
	}

	/**
	 * Example with a stack of 5: split(4) spawns four at the fox and leaves 1; the held item is
	 * spat out; split(1) moves that one into the hand and leaves count 0, so take reports 0 and
	 * the ground entity is removed.
	 */
	@Override
	protected void onPickUpItem(ItemEntity item) {
		ItemStack stack = item.getItem();
		if (canPickUp(stack)) {
			int count = stack.getCount();
			if (count > 1) {
				spawnItem(stack.split(count - 1));
			}

			dropItemWithDelay(getItemBySlot(EquipmentSlot.MAINHAND));
			setItemSlot(EquipmentSlot.MAINHAND, stack.split(1));
			dropChances[EquipmentSlot.MAINHAND.getIndex()] = 2.0F;
			take(item, stack.getCount());
			item.remove();
			// Restarts the 600-tick eating timer in tick for the new item.
			itemHoldTicks = 0;
		}

	}

	@Override
	public void aiStep() {
		// Water, a target or thunder wake the fox on every tick, and sleeping forces sitting off,
		// so those flags cannot both stay set after this step.
		super.aiStep();
		if (isInWater() || getTarget() != null || level.isThundering()) {
			wakeUp();
		}
		if (isSleeping()) {
			setSitting(false);
		}
		// While pouncing, about 20% of ticks send level event 2001 with the block at the fox's
		// position.
		if (isPouncing() && level.random.nextFloat() < 0.2F) {
			BlockPos pos = new BlockPos(x, y, z);
			BlockState state = level.getBlockState(pos);
			level.levelEvent(2001, pos, Block.getId(state));
		}
		// Example: starting from 0, rollAmount goes 0.4, 0.64, 0.784 over three rolling ticks,
		// closing 40% of the remaining gap each time.
		prevRollAmount = rollAmount;
		if (isRolling()) {
			rollAmount += (1.0F - rollAmount) * 0.4F;
		} else {
			rollAmount += (0.0F - rollAmount) * 0.4F;
		}
		prevCrouchAmount = crouchAmount;
		if (isCrouching()) {
			// Crouching passes 3 after about 15 ticks. The clamp makes the exact == 3.0F test in
			// isFullyCrouched hold, since summed 0.2F steps need not land exactly on 3.0.
			crouchAmount += 0.2F;
			if (crouchAmount > 3.0F) {
				crouchAmount = 3.0F;
			}
		} else {
			crouchAmount = 0.0F;
		}
	}

	/**
	 * Only sweet berries count; onAttackTarget uses this for its eat sound.
	 */
	@Override
	public boolean isFood(ItemStack stack) {
		return stack.getItem() == Items.SWEET_BERRIES;
	}

	/**
	 * The target must be a Fox; the player becomes one of its trusted UUIDs under addTrustedUuid's
	 * slot rules.
	 */
	@Override
	protected void alertOther(Player alerter, AgeableMob target) {
		((Fox) target).addTrustedUuid(alerter.getUUID());
	}

	public void setAggressive(boolean aggressive) {
		setFlag(16, aggressive);
	}

	public boolean isFullyCrouched() {
		return crouchAmount == 3.0F;
	}

	public void setCrouching(boolean crouching) {
		setFlag(4, crouching);
	}

	public boolean isCrouching() {
		return getFlag(4);
	}

	public void setRolling(boolean rolling) {
		setFlag(8, rolling);
	}

	public boolean isRolling() {
		return getFlag(8);
	}

	/**
	 * Clearing the target also clears the defending flag, which otherwise blocks FoxMeleeGoal
	 * and FollowTrustedGoal.
	 */
	@Override
	public void setTarget(@Nullable LivingEntity target) {
		if (isDefending() && target == null) {
			setDefending(false);
		}
		super.setTarget(target);
	}

	/**
	 * The first five blocks of a fall are free. Example: distance 8 with multiplier 1 gives
	 * ceil(3.0) = 3 damage, and distance 5.5 with multiplier 0.5 gives ceil(0.25) = 1. Anything up
	 * to 5 returns before any sound, and passengers take the same damage as the fox.
	 */
	@Override
	public void causeFallDamage(float distance, float multiplier) {
		int damage = Mth.ceil((distance - 5.0F) * multiplier);
		if (damage <= 0) {
			return;
		}
		hurt(DamageSource.FALL, damage);
		if (isVehicle()) {
			for (Entity rider : getPassengers()) {
				rider.hurt(DamageSource.FALL, damage);
			}
		}
		// Samples the block 0.2 plus the fox's height below its position for the fall sound; air
		// or a silent fox plays nothing.
		BlockState below = level.getBlockState(new BlockPos(x, y - 0.2D - height, z));
		if (!below.isAir() && !isSilent()) {
			SoundType sound = below.getSoundType();
			level.playSound(null, x, y, z, sound.getFallSound(), getSoundSource(), sound.getVolume() * 0.5F, sound.getPitch() * 0.75F);
		}
	}

	private void wakeUp() {
		setSleeping(false);
	}

	/**
	 * Clears every pose flag except aggressive; several goals call it when they start to drop
	 * sitting, sleeping and stalking poses.
	 */
	private void resetStates() {
		setRolling(false);
		setCrouching(false);
		setSitting(false);
		setSleeping(false);
		setDefending(false);
		setPouncing(false);
	}

	/**
	 * FoxJumpHelper and FindItemsGoal only act when this is true.
	 */
	private boolean isIdle() {
		return !isSleeping() && !isSitting() && !isPouncing();
	}

	/**
	 * The sound is chosen once: the screech is played at volume 2, every other ambient sound at
	 * volume 1.
	 */
	@Override
	public void playAmbientSound() {
		SoundEvent sound = getAmbientSound();
		if (sound == SoundEvents.FOX_SCREECH) {
			playSound(sound, 2.0F, getVoicePitch());
		} else {
			playSound(sound, 1.0F, getVoicePitch());
		}
	}

	/**
	 * Sleeping always gives the sleep sound. At night there is a 10% chance to search for
	 * non-spectator players within 16 blocks, and the screech is chosen only when none are found;
	 * every other case gives the ambient sound.
	 */
	@Override
	@Nullable
	protected SoundEvent getAmbientSound() {
		if (isSleeping()) {
			return SoundEvents.FOX_SLEEP;
		} else {
			if (!level.isDay() && random.nextFloat() < 0.1F) {
				List<Player> nearby = level.getEntitiesOfClass(Player.class, getBoundingBox().inflate(16.0D, 16.0D, 16.0D), EntitySelector.NO_SPECTATORS);
				if (nearby.isEmpty()) {
					return SoundEvents.FOX_SCREECH;
				}
			}
			return SoundEvents.FOX_AMBIENT;
		}
	}

	@Override
	@Nullable
	protected SoundEvent getHurtSound(DamageSource source) {
		return SoundEvents.FOX_HURT;
	}

	@Override
	@Nullable
	protected SoundEvent getDeathSound() {
		return SoundEvents.FOX_DEATH;
	}

	// Checks that the three blocks above each of six steps towards the target can be passed.
	public static boolean hasClearPathTo(Fox fox, LivingEntity target) {
		double dz = target.z - fox.z;
		double dx = target.x - fox.x;
		// The step offsets are i/6 of the full offset either way, because stepX = stepZ / slope =
		// dx * i / 6. Example: a fox at (0, 64, 0) and a target at (6, 64, 3) give slope 0.5; at i
		// = 2, stepZ = 1 and stepX = 2, so the blocks at heights 65 to 67 above that spot are
		// tested. The target's own position (i = 6) is never sampled.
		double slope = dz / dx;
		for (int i = 0; i < 6; ++i) {
			// When dz is zero the slope is zero, and the samples follow x alone.
			double stepZ = slope == 0.0D ? 0.0D : dz * (i / 6.0F);
			double stepX = slope == 0.0D ? dx * (i / 6.0F) : stepZ / slope;
			for (int j = 1; j < 4; ++j) {
				// Heights are measured from the fox's y, not from the ground under each sample,
				// and the first non-replaceable block ends the check with false.
				if (!fox.level.getBlockState(new BlockPos(fox.x + stepX, fox.y + j, fox.z + stepZ)).getMaterial().isReplaceable()) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public AgeableMob createChild(AgeableMob mate) {
		return createFoxChild(mate);
	}

	/**
	 * Does nothing at all while the fox sleeps, so a sleeping fox's head keeps its angle.
	 */
	public class LookController extends LookControl {
		public LookController() {
			super(Fox.this);
		}

		@Override
		public void tick() {
			if (!Fox.this.isSleeping()) {
				// The wanted point is used up on each tick. Yaw is atan2 converted to degrees
				// minus 90, and pitch comes from the height over the horizontal distance; both are
				// eased by the speeds passed to setLookAt.
				if (hasWanted) {
					hasWanted = false;
					double dx = wantedX - mob.x;
					double dy = wantedY - (mob.y + mob.getStandingEyeHeight());
					double dz = wantedZ - mob.z;
					double dist = Mth.sqrt(dx * dx + dz * dz);
					float yaw = (float) (Mth.atan2(dz, dx) * 57.2957763671875D) - 90.0F;
					float pitch = (float) (-(Mth.atan2(dy, dist) * 57.2957763671875D));
					mob.pitch = rotlerp(mob.pitch, pitch, pitchSpeed);
					mob.headYaw = rotlerp(mob.headYaw, yaw, yawSpeed);
				} else {
					// With no point to look at, the head eases back toward the body yaw by up to
					// 10 degrees per tick.
					mob.headYaw = rotlerp(mob.headYaw, mob.bodyYaw, 10.0F);
				}

			}
		}
	}

	/**
	 * Starts only from the full crouch that FaceplantGoal and aiStep build up.
	 */
	public class PounceAtTargetGoal extends JumpGoal {
		@Override
		public boolean canUse() {
			if (!Fox.this.isFullyCrouched()) {
				return false;
			} else {
				LivingEntity target = Fox.this.getTarget();
				if (target != null && target.isAlive()) {
					// A target moving in a direction other than the one it faces is not leapt at.
					if (target.getMotionDirection() != target.getDirection()) {
						return false;
					} else {
						boolean clear = Fox.hasClearPathTo(Fox.this, target);
						// A blocked line makes the fox re-plan a path and drop the crouch, which
						// zeroes crouchAmount in aiStep, so the stalk must be rebuilt before
						// another try.
						if (!clear) {
							Fox.this.getNavigation().createPath(target);
							Fox.this.setCrouching(false);
							Fox.this.setRolling(false);
						}

						return clear;
					}
				} else {
					return false;
				}
			}
		}

		/**
		 * The leap ends once the pouncing flag is set. It also ends when motionY squared is under
		 * about 0.03, pitch is nonzero but under 10 degrees either way, and the fox is on the
		 * ground, which means it has landed roughly level.
		 */
		@Override
		public boolean canContinueToUse() {
			return (!(Fox.this.motionY * Fox.this.motionY < 0.03F) || Fox.this.pitch == 0.0F || !(Math.abs(Fox.this.pitch) < 10.0F) || !Fox.this.onGround) && !Fox.this.isPouncing();
		}

		@Override
		public boolean isInterruptable() {
			return false;
		}

		/**
		 * The offset to the target is normalised before it is scaled. Example: a target 3 along x
		 * and 4 along z on the same level gives length 5 and unit (0.6, 0, 0.8), which adds 0.48
		 * and 0.64 horizontally plus a fixed 0.9 upward. Navigation is stopped so a path no longer
		 * steers the fox.
		 */
		@Override
		public void start() {
			Fox.this.setJumping(true);
			Fox.this.setAggressive(true);
			Fox.this.setRolling(false);
			LivingEntity target = Fox.this.getTarget();
			Fox.this.getLookControl().setLookAt(target, 30.0F, 30.0F);
			Vec3 delta = new Vec3(target.x - Fox.this.x, target.y - Fox.this.y, target.z - Fox.this.z);
			float len = Mth.sqrt(delta.x * delta.x + delta.y * delta.y + delta.z * delta.z);
			delta = new Vec3(delta.x / len, delta.y / len, delta.z / len);
			Fox.this.motionX += delta.x * 0.8;
			Fox.this.motionY += 0.9;
			Fox.this.motionZ += delta.z * 0.8;
			Fox.this.getNavigation().stop();
		}

		/**
		 * Clears crouch, roll and aggression however the leap ended.
		 */
		@Override
		public void stop() {
			Fox.this.setCrouching(false);
			Fox.this.setRolling(false);
			Fox.this.setAggressive(false);
		}

		@Override
		public void tick() {
			LivingEntity target = Fox.this.getTarget();
			if (target != null) {
				Fox.this.getLookControl().setLookAt(target, 30.0F, 30.0F);
			}
			// While not pouncing, pitch follows the flight path and is negative while rising and
			// positive while falling. Example: motion (0.6, -0.8, 0) gives speed 1, horizontal 0.6
			// and acos(0.6) of about 53.13 degrees, so pitch is 53.13. Near the top of the arc,
			// with little vertical speed and a positive pitch, it eases back toward 0.
			if (!Fox.this.isPouncing()) {
				if (Fox.this.motionY * Fox.this.motionY < 0.03F && Fox.this.pitch > 0.0F) {
					Fox.this.pitch = rotlerp(Fox.this.pitch, 0.0F, 0.2F);
				} else {
					double speed = Math.sqrt(Fox.this.motionX * Fox.this.motionX + Fox.this.motionY * Fox.this.motionY + Fox.this.motionZ * Fox.this.motionZ);
					double horizontal = Math.sqrt(Fox.this.motionX * Fox.this.motionX + Fox.this.motionZ * Fox.this.motionZ);
					double angle = Math.signum(-Fox.this.motionY) * Math.acos(horizontal / speed) * 57.2957763671875D;
					Fox.this.pitch = (float) angle;
				}
			}
			// Within 2 blocks the target is hit on every tick. Otherwise, landing nose-down while
			// still moving vertically with a snow block at the fox's position drops the target and
			// sets pouncing, and PounceTimerGoal then times that out.
			if (target != null && Fox.this.distanceTo(target) <= 2.0F) {
				Fox.this.doHurtTarget(target);
			} else if (Fox.this.pitch > 0.0F && Fox.this.onGround && Mth.abs((float) Fox.this.motionY) > 0.0F && Fox.this.level.getBlockState(new BlockPos(Fox.this)).getBlock() == Blocks.SNOW) {
				if (Fox.this.pitch < 0.0F) {
					Fox.this.pitch = 0.0F;
				} else {
					Fox.this.setTarget(null);
					Fox.this.setPouncing(true);
				}
			}

		}
	}

	/**
	 * Keeps the parent goal's behaviour and also clears every pose flag when it starts, at
	 * priority 0.
	 */
	class ResetStatesOnStartGoal extends FloatGoal {
		public ResetStatesOnStartGoal() {
			super(Fox.this);
		}

		@Override
		public void start() {
			super.start();
			Fox.this.resetStates();
		}
	}

	/**
	 * Runs the parent goal with 32 and 200 only while the fox is not sleeping, sitting or
	 * defending and has no target; pose flags are cleared before the parent starts.
	 */
	class FollowTrustedGoal extends VillageStrollGoal {
		public FollowTrustedGoal(int interval, int range) {
			super(Fox.this, interval, range);
		}

		@Override
		public void start() {
			Fox.this.resetStates();
			super.start();
		}

		@Override
		public boolean canUse() {
			return super.canUse() && canStroll();
		}

		@Override
		public boolean canContinueToUse() {
			return super.canContinueToUse() && canStroll();
		}

		private boolean canStroll() {
			return !Fox.this.isSleeping() && !Fox.this.isSitting() && !Fox.this.isDefending() && Fox.this.getTarget() == null;
		}
	}

	/**
	 * The parent goal at speed 2.2, blocked while the defending flag that DefendTrustedGoal sets
	 * is on.
	 */
	class FoxMeleeGoal extends PanicGoal {
		public FoxMeleeGoal(double speed) {
			super(Fox.this, speed);
		}

		@Override
		public boolean canUse() {
			return !Fox.this.isDefending() && super.canUse();
		}
	}

	/**
	 * Follows a snow dive. It needs the pouncing flag and a downward pitch, then clears pouncing
	 * once 40 of its ticks have run.
	 */
	class PounceTimerGoal extends Goal {
		int pounceTimer;

		public PounceTimerGoal() {
			setControlMask(7);
		}

		@Override
		public boolean canUse() {
			return Fox.this.isPouncing() && Fox.this.pitch > 0.0F;
		}

		@Override
		public void start() {
			pounceTimer = 40;
		}

		@Override
		public void tick() {
			--pounceTimer;
			if (pounceTimer <= 0) {
				Fox.this.setPouncing(false);
			}
		}
	}

	/**
	 * Carries the first fox's type to later foxes of one spawn group; finalizeSpawn stops raising
	 * groupCount once it reaches 2.
	 */
	public static class FoxGroupData implements SpawnGroupData {
		public final FoxType type;
		public int groupCount;

		public FoxGroupData(FoxType type) {
			this.type = type;
		}
	}

	/**
	 * Moves to a sweet berry bush of age 2 or more and harvests it once it has spent 40 ticks in
	 * reach.
	 */
	public class EatBerriesGoal extends MoveToBlockGoal {
		protected int berryTicks;

		public EatBerriesGoal(double speed, int searchRange, int verticalSearchRange) {
			super(Fox.this, speed, searchRange, verticalSearchRange);
		}

		/**
		 * A squared distance of 4 means being within 2 blocks counts as reaching the bush.
		 */
		@Override
		public double getDesiredDistanceSq() {
			return 4.0D;
		}

		/**
		 * The path is recomputed whenever tryTicks is a multiple of 100.
		 */
		@Override
		public boolean shouldRecalculatePath() {
			return tryTicks % 100 == 0;
		}

		@Override
		protected boolean isValidTarget(LevelReader world, BlockPos pos) {
			BlockState state = world.getBlockState(pos);
			return state.getBlock() == Blocks.SWEET_BERRY_BUSH && state.getValue(SweetBerryBushBlock.AGE) >= 2;
		}

		/**
		 * Ticks in reach are counted up to 40 before eatBerry is called; while still away, about
		 * 5% of ticks play a sniff. super.tick always runs, so movement carries on.
		 */
		@Override
		public void tick() {
			if (isReachedTarget()) {
				if (berryTicks >= 40) {
					eatBerry();
				} else {
					++berryTicks;
				}
			} else if (!isReachedTarget() && Fox.this.random.nextFloat() < 0.05F) {
				Fox.this.playSound(SoundEvents.FOX_SNIFF, 1.0F, 1.0F);
			}
			super.tick();
		}

		protected void eatBerry() {
			Level level = mob.level;
			BlockState state = level.getBlockState(blockPos);
			if (state.getBlock() == Blocks.SWEET_BERRY_BUSH) {
				int age = state.getValue(SweetBerryBushBlock.AGE);
				state.setValue(SweetBerryBushBlock.AGE, 1);
				// Example: age 3 gives 1 + (0 or 1) + 1 = 2 or 3 berries, and age 2 gives 1 or 2.
				// An empty hand takes one of them, and the rest pop out of the bush.
				int count = 1 + level.random.nextInt(2) + (age == 3 ? 1 : 0);
				ItemStack held = Fox.this.getItemBySlot(EquipmentSlot.MAINHAND);
				if (held.isEmpty()) {
					Fox.this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.SWEET_BERRIES));
					--count;
				}
				if (count > 0) {
					Block.popResource(level, blockPos, new ItemStack(Items.SWEET_BERRIES, count));
				}
				Fox.this.playSound(SoundEvents.BERRY_BUSH_PICK, 1.0F, 1.0F);
				// Sets the bush back to age 1, below the age-2 threshold in isValidTarget.
				level.setBlock(blockPos, state.setValue(SweetBerryBushBlock.AGE, 1), 2);
			}
		}

		@Override
		public boolean canUse() {
			return !Fox.this.isSleeping() && super.canUse();
		}

		/**
		 * Resets the in-reach counter and makes the fox stand up before moving.
		 */
		@Override
		public void start() {
			berryTicks = 0;
			Fox.this.setSitting(false);
			super.start();
		}
	}

	/**
	 * Sits still and looks around. 2% of checks start it, and only when nothing has hurt the fox,
	 * it is awake, it has no target, its navigation is done and no threat is near.
	 */
	class RandomLookGoal extends FoxGoal {
		private double offsetX;
		private double offsetZ;
		private int lookTimer;
		private int lookCount;

		public RandomLookGoal() {
			setControlMask(3);
		}

		@Override
		public boolean canUse() {
			return Fox.this.getLastHurtByMob() == null && Fox.this.getRandom().nextFloat() < 0.02F && !Fox.this.isSleeping() && Fox.this.getTarget() == null && Fox.this.getNavigation().isDone() && !hasNearbyThreat();
		}

		@Override
		public boolean canContinueToUse() {
			return lookCount > 0;
		}

		/**
		 * A lookCount of 2 to 4 sets how many directions are looked at; stop stands the fox up
		 * again.
		 */
		@Override
		public void start() {
			chooseRandomAngle();
			lookCount = 2 + Fox.this.getRandom().nextInt(3);
			Fox.this.setSitting(true);
			Fox.this.getNavigation().stop();
		}

		@Override
		public void stop() {
			Fox.this.setSitting(false);
		}

		/**
		 * Each direction is held for 80 to 99 ticks, then lookCount drops and a new direction is
		 * chosen; the goal stops continuing once the count reaches 0.
		 */
		@Override
		public void tick() {
			--lookTimer;
			if (lookTimer <= 0) {
				--lookCount;
				chooseRandomAngle();
			}
			Fox.this.getLookControl().setLookAt(Fox.this.x + offsetX, Fox.this.y + Fox.this.getStandingEyeHeight(), Fox.this.z + offsetZ, Fox.this.getMaxHeadYRot(), Fox.this.getMaxHeadXRot());
		}

		private void chooseRandomAngle() {
			// A uniform angle gives a unit offset on the circle around the fox, looked at from eye
			// height.
			double angle = 6.283185307179586D * Fox.this.getRandom().nextDouble();
			offsetX = Math.cos(angle);
			offsetZ = Math.sin(angle);
			lookTimer = 80 + Fox.this.getRandom().nextInt(20);
		}
	}

	/**
	 * The cooldown starts at 0 to 139 and drops by one per canUse call. After that the fox sleeps
	 * in daytime when sheltered with no threat near. Stopping draws a new cooldown and clears
	 * every pose flag.
	 */
	class SleepGoal extends FoxGoal {
		private int cooldown;

		public SleepGoal() {
			cooldown = Fox.this.random.nextInt(140);
			setControlMask(7);
		}

		@Override
		public boolean canUse() {
			if (cooldown > 0) {
				--cooldown;
				return false;
			} else {
				return Fox.this.level.isDay() && isSheltered() && !hasNearbyThreat();
			}
		}

		@Override
		public void stop() {
			cooldown = Fox.this.random.nextInt(140);
			Fox.this.resetStates();
		}

		/**
		 * Clears the other poses, sets sleeping, and pins the move target to the current spot at
		 * speed 0 so the fox stays put.
		 */
		@Override
		public void start() {
			Fox.this.setSitting(false);
			Fox.this.setCrouching(false);
			Fox.this.setRolling(false);
			Fox.this.setJumping(false);
			Fox.this.setSleeping(true);
			Fox.this.getNavigation().stop();
			Fox.this.getMoveControl().setWantedPosition(Fox.this.x, Fox.this.y, Fox.this.z, 0.0D);
		}
	}

	abstract class FoxGoal extends Goal {
		private FoxGoal() {
		}

		/**
		 * Sheltered means no sky is visible above the feet and the walk-target value there is at
		 * least 0.
		 */
		protected boolean isSheltered() {
			BlockPos pos = new BlockPos(Fox.this);
			return !Fox.this.level.canSeeSky(pos) && Fox.this.getWalkTargetValue(pos) >= 0.0F;
		}

		/**
		 * A threat is any living entity that TrustedTargetFilter accepts in the fox's box grown by
		 * 12 horizontally and 6 vertically.
		 */
		protected boolean hasNearbyThreat() {
			return !Fox.this.level.getEntitiesOfClass(LivingEntity.class, Fox.this.getBoundingBox().inflate(12.0D, 6.0D, 12.0D), new TrustedTargetFilter()).isEmpty();
		}
	}

	/**
	 * A raw Predicate whose test casts its argument to Entity. Chickens, rabbits and monsters
	 * always count; foxes and non-living entities never do. Spectator or creative players and
	 * trusted UUIDs are excluded, and other living entities count unless they are sleeping or
	 * sneaking.
	 */
	public class TrustedTargetFilter implements Predicate {
		public boolean isValidTarget(Entity entity) {
			if (entity instanceof LivingEntity && !(entity instanceof Fox)) {
				if (!(entity instanceof Chicken) && !(entity instanceof Rabbit) && !(entity instanceof Monster)) {
					if (entity instanceof Player && (entity.isSpectator() || ((Player) entity).isCreative())) {
						return false;
					} else {
						LivingEntity living = (LivingEntity) entity;
						if (isTrustedUuid(living.getUUID())) {
							return false;
						} else {
							return !living.isSleeping() && !living.isSneaking();
						}
					}
				} else {
					return true;
				}
			} else {
				return false;
			}
		}

		private boolean isTrustedUuid(UUID uuid) {
			return Fox.this.getTrustedUuids().contains(uuid);
		}

		@Override
		public boolean test(Object object) {
			return isValidTarget((Entity) object);
		}
	}

	class SeekShelterGoal extends FleeSunGoal {
		private int cooldown = 100;

		public SeekShelterGoal(double speed) {
			super(Fox.this, speed);
		}

		/**
		 * Thunder starts the goal at once and skips the cooldown. Otherwise it checks once per 100
		 * calls for daytime, open sky, no village at the position, and a shelter the parent can
		 * find. Sleeping or having a target blocks it entirely.
		 */
		@Override
		public boolean canUse() {
			if (!Fox.this.isSleeping() && mob.getTarget() == null) {
				if (Fox.this.level.isThundering()) {
					return true;
				}
				if (cooldown > 0) {
					--cooldown;
					return false;
				}
				cooldown = 100;
				BlockPos pos = new BlockPos(mob);
				return Fox.this.level.isDay() && Fox.this.level.canSeeSky(pos) && Fox.this.level.getVillages().getNearestVillage(pos, 0) == null && findPossibleShelter();
			}
			return false;
		}

		@Override
		public void start() {
			Fox.this.resetStates();
			super.start();
		}
	}

	/**
	 * Targets whoever last hurt one of the fox's trusted entities.
	 */
	class DefendTrustedGoal extends NearestAttackableTargetGoal<LivingEntity> {
		@Nullable
		private LivingEntity offender;
		private LivingEntity trustedEntity;
		private int lastHurtTimestamp;

		public DefendTrustedGoal(Class<LivingEntity> targetType, boolean mustSee, boolean mustReach, @Nullable Predicate<Entity> predicate) {
			super(Fox.this, targetType, 10, mustSee, mustReach, predicate);
		}

		@Override
		public boolean canUse() {
			// With randomInterval at 10, about one call in ten goes on to the checks.
			if (randomInterval > 0 && mob.getRandom().nextInt(randomInterval) != 0) {
				return false;
			}
			// UUIDs resolve only in a server level. The first trusted UUID that resolves to a
			// living entity decides the result, and the second is checked only when the first is
			// empty or does not resolve that way.
			for (UUID uuid : Fox.this.getTrustedUuids()) {
				if (uuid != null && Fox.this.level instanceof ServerLevel) {
					Entity entity = ((ServerLevel) Fox.this.level).getEntity(uuid);
					if (!(entity instanceof LivingEntity)) {
						continue;
					}
					LivingEntity trusted = (LivingEntity) entity;
					trustedEntity = trusted;
					offender = trusted.getLastHurtByMob();
					int timestamp = trusted.getLastHurtByMobTimestamp();
					// Comparing with the stored timestamp makes each hurt event trigger the
					// defence once; start records the new timestamp.
					return timestamp != lastHurtTimestamp && canAttack(offender, false);
				}
			}
			return false;
		}

		/**
		 * The offender becomes both the fox's and this goal's target, and the fox is marked
		 * defending and woken; a later setTarget(null) clears that flag.
		 */
		@Override
		public void start() {
			Fox.this.setTarget(offender);
			target = offender;
			if (trustedEntity != null) {
				lastHurtTimestamp = trustedEntity.getLastHurtByMobTimestamp();
			}
			Fox.this.playSound(SoundEvents.FOX_AGGRO, 1.0F, 1.0F);
			Fox.this.setDefending(true);
			Fox.this.wakeUp();
			super.start();
		}
	}

	class FoxBreedGoal extends BreedGoal {
		public FoxBreedGoal(double speed) {
			super(Fox.this, speed);
		}

		/**
		 * Both animals must be foxes; their pose flags are cleared before the parent goal starts.
		 */
		@Override
		public void start() {
			((Fox) animal).resetStates();
			((Fox) partner).resetStates();
			super.start();
		}

		/**
		 * Example: if players A and B fed the two foxes, both become trusted and A gets the stat;
		 * if only B fed one, B is trusted and credited; the same player on both is added once.
		 * Parents get age 6000, the baby gets -24000 at the first parent's position, and 1 to 7
		 * experience drops when doMobLoot is on.
		 */
		@Override
		protected void breed() {
			Fox baby = (Fox) animal.createChild(partner);
			if (baby == null) {
				return;
			}

			ServerPlayer player1 = animal.getLoveCause();
			ServerPlayer player2 = partner.getLoveCause();
			ServerPlayer player = player1;
			if (player1 != null) {
				baby.addTrustedUuid(player1.getUUID());
			} else {
				player = player2;
			}
			if (player2 != null && player1 != player2) {
				baby.addTrustedUuid(player2.getUUID());
			}

			if (player != null) {
				player.awardStat(Stats.ANIMALS_BRED);
				CriteriaTriggers.BRED_ANIMALS.trigger(player, animal, partner, baby);
			}
			int breedingAge = 6000;
			animal.setAge(breedingAge);
			partner.setAge(breedingAge);
			animal.resetLove();
			partner.resetLove();
			baby.setAge(-24000);
			baby.moveTo(animal.x, animal.y, animal.z, 0.0F, 0.0F);
			level.addFreshEntity(baby);
			Random random = animal.getRandom();
			playBreedEffects(random);
			if (level.getGameRules().getBoolean("doMobLoot")) {
				level.addFreshEntity(new ExperienceOrb(level, animal.x, animal.y, animal.z, random.nextInt(7) + 1));
			}

		}
	}

	class BiteGoal extends MeleeAttackGoal {
		public BiteGoal(double speed, boolean followingTargetEvenIfNotSeen) {
			super(Fox.this, speed, followingTargetEvenIfNotSeen);
		}

		/**
		 * Bites at most once per 20 ticks, when within reach, and plays a bite sound.
		 */
		@Override
		protected void checkAndPerformAttack(LivingEntity target, double distSqr) {
			if (distSqr <= getAttackReachSqr(target) && attackTick <= 0) {
				attackTick = 20;
				mob.doHurtTarget(target);
				Fox.this.playSound(SoundEvents.FOX_BITE, 1.0F, 1.0F);
			}
		}

		@Override
		public void start() {
			Fox.this.setRolling(false);
			super.start();
		}

		/**
		 * No biting while sitting, sleeping, crouching or pouncing, so this goal cannot start
		 * during a stalk or a pounce.
		 */
		@Override
		public boolean canUse() {
			return !Fox.this.isSitting() && !Fox.this.isSleeping() && !Fox.this.isCrouching() && !Fox.this.isPouncing() && super.canUse();
		}
	}

	/**
	 * Stalks a chicken or rabbit target. It approaches at speed 1.5 while farther than 6 blocks,
	 * then crouches and rolls in place.
	 */
	class FaceplantGoal extends Goal {
		public FaceplantGoal() {
			setControlMask(3);
		}

		/**
		 * 36 is 6 squared. Being already crouched, rolling or jumping keeps it from starting, so
		 * it does not restart on its own crouch.
		 */
		@Override
		public boolean canUse() {
			if (Fox.this.isSleeping()) {
				return false;
			} else {
				LivingEntity target = Fox.this.getTarget();
				return target != null && Fox.preyFilter.test(target) && Fox.this.distanceToSqr(target) > 36.0D && !Fox.this.isCrouching() && !Fox.this.isRolling() && !Fox.this.jumping;
			}
		}

		@Override
		public void start() {
			Fox.this.setSitting(false);
		}

		/**
		 * Keeps the crouch and roll only when hasClearPathTo finds the line open, which lets
		 * PounceAtTargetGoal start once crouchAmount reaches 3; otherwise both flags are cleared.
		 */
		@Override
		public void stop() {
			LivingEntity target = Fox.this.getTarget();
			if (target != null && Fox.hasClearPathTo(Fox.this, target)) {
				Fox.this.setRolling(true);
				Fox.this.setCrouching(true);
				Fox.this.getNavigation().stop();
				Fox.this.getLookControl().setLookAt(target, Fox.this.getMaxHeadYRot(), Fox.this.getMaxHeadXRot());
			} else {
				Fox.this.setRolling(false);
				Fox.this.setCrouching(false);
			}

		}

		@Override
		public void tick() {
			LivingEntity target = Fox.this.getTarget();
			Fox.this.getLookControl().setLookAt(target, Fox.this.getMaxHeadYRot(), Fox.this.getMaxHeadXRot());
			if (Fox.this.distanceToSqr(target) <= 36.0D) {
				Fox.this.setRolling(true);
				Fox.this.setCrouching(true);
				Fox.this.getNavigation().stop();
			} else {
				Fox.this.getNavigation().moveTo(target, 1.5D);
			}

		}
	}

	/**
	 * Jumps are processed only while the fox is idle.
	 */
	class FoxJumpHelper extends JumpControl {
		public FoxJumpHelper() {
			super(Fox.this);
		}

		@Override
		public void tick() {
			if (Fox.this.isIdle()) {
				super.tick();
			}
		}
	}

	/**
	 * Starts only with an empty hand, no target or attacker, an idle fox and a 1-in-10 roll, and
	 * only when a pickable item is within 8 blocks. It heads for the first item listed; tick
	 * queries again every tick and stops steering once the hand holds something.
	 */
	class FindItemsGoal extends Goal {
		public FindItemsGoal() {
			setControlMask(1);
		}

		@Override
		public boolean canUse() {
			if (!Fox.this.getItemBySlot(EquipmentSlot.MAINHAND).isEmpty()) {
				return false;
			} else if (Fox.this.getTarget() == null && Fox.this.getLastHurtByMob() == null) {
				if (!Fox.this.isIdle()) {
					return false;
				} else if (Fox.this.getRandom().nextInt(10) != 0) {
					return false;
				} else {
					List<ItemEntity> list = Fox.this.level.getEntitiesOfClass(ItemEntity.class, Fox.this.getBoundingBox().inflate(8.0D, 8.0D, 8.0D), Fox.pickableItemFilter);
					return !list.isEmpty() && Fox.this.getItemBySlot(EquipmentSlot.MAINHAND).isEmpty();
				}
			} else {
				return false;
			}
		}

		@Override
		public void tick() {
			List<ItemEntity> list = Fox.this.level.getEntitiesOfClass(ItemEntity.class, Fox.this.getBoundingBox().inflate(8.0D, 8.0D, 8.0D), Fox.pickableItemFilter);
			ItemStack held = Fox.this.getItemBySlot(EquipmentSlot.MAINHAND);
			if (held.isEmpty() && !list.isEmpty()) {
				Fox.this.getNavigation().moveTo(list.get(0), 1.2F);
			}

		}

		@Override
		public void start() {
			List<ItemEntity> list = Fox.this.level.getEntitiesOfClass(ItemEntity.class, Fox.this.getBoundingBox().inflate(8.0D, 8.0D, 8.0D), Fox.pickableItemFilter);
			if (!list.isEmpty()) {
				Fox.this.getNavigation().moveTo(list.get(0), 1.2F);
			}

		}
	}

	/**
	 * Each type carries an id, a save name and the biomes listed for it; only SNOW's list is read,
	 * by fromBiome.
	 */
	public enum FoxType {
		RED(0, "red", Biomes.TAIGA, Biomes.TAIGA_HILLS, Biomes.TAIGA_MOUNTAINS, Biomes.GIANT_TREE_TAIGA, Biomes.GIANT_SPRUCE_TAIGA, Biomes.GIANT_TREE_TAIGA_HILLS, Biomes.GIANT_SPRUCE_TAIGA_HILLS), SNOW(1, "snow", Biomes.SNOWY_TAIGA, Biomes.SNOWY_TAIGA_HILLS, Biomes.SNOWY_TAIGA_MOUNTAINS);

		/**
		 * Sorted by id so that BY_ID[id] is the type with that id; this needs ids to run 0, 1 and
		 * so on without gaps, as RED 0 and SNOW 1 do.
		 */
		private static final FoxType[] BY_ID = Arrays.stream(values()).sorted(Comparator.comparingInt(FoxType::getId)).toArray(FoxType[]::new);
		/**
		 * toMap throws on duplicate names, so each type's name must be unique.
		 */
		private static final Map<String, FoxType> BY_NAME = Arrays.stream(values()).collect(Collectors.toMap(FoxType::getName, type -> type));
		private final int id;
		private final String name;
		private final List<Biome> spawnBiomes;

		FoxType(int id, String name, Biome... spawnBiomes) {
			this.id = id;
			this.name = name;
			this.spawnBiomes = Arrays.asList(spawnBiomes);
		}

		public String getName() {
			return name;
		}

		public List<Biome> getSpawnBiomes() {
			return spawnBiomes;
		}

		public int getId() {
			return id;
		}

		/**
		 * Names not in the map yield RED.
		 */
		public static FoxType byName(String name) {
			return BY_NAME.getOrDefault(name, RED);
		}

		// Unknown ids fall back to the first type.
		public static FoxType byId(int id) {
			if (id < 0 || id >= BY_ID.length) {
				id = 0;
			}

			return BY_ID[id];
		}

		/**
		 * Only SNOW's list is consulted, so any biome outside it, taiga or not, yields RED.
		 */
		public static FoxType fromBiome(Biome biome) {
			return SNOW.getSpawnBiomes().contains(biome) ? SNOW : RED;
		}
	}
}
