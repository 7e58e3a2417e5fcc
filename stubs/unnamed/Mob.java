// Stand-in for the host engine's Mob class: goal and target selectors, controls, navigation, target, melee hit, loot pickup and ambient sounds.
package unnamed;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

public abstract class Mob extends LivingEntity {
	public final GoalSelector goalSelector = new GoalSelector();
	public final GoalSelector targetSelector = new GoalSelector();
	protected LookControl lookControl;
	protected JumpControl jumpControl;
	protected MoveControl moveControl;
	protected PathNavigation navigation;
	private final Map<BlockPathTypes, Float> pathfindingMalus = new EnumMap<>(BlockPathTypes.class);
	@Nullable
	private LivingEntity target;
	private boolean canPickUpLoot;
	private int ambientSoundTime;

	public Mob(EntityType type, Level level) {
		super(type, level);
		lookControl = new LookControl(this);
		jumpControl = new JumpControl(this);
		moveControl = new MoveControl(this);
		navigation = new PathNavigation(this);
		registerGoals();
	}

	protected void registerGoals() {
	}

	@Override
	protected void createAttributes() {
		super.createAttributes();
		getAttributes().registerAttribute(Attributes.FOLLOW_RANGE);
	}

	/**
	 * Runs the selectors, navigation and controls before the move, then picks up touched loot
	 * and now and then plays the ambient sound.
	 */
	@Override
	public void aiStep() {
		targetSelector.tick();
		goalSelector.tick();
		navigation.tick();
		moveControl.tick();
		lookControl.tick();
		jumpControl.tick();
		super.aiStep();
		// Unlike the engine's Mob, no mobGriefing game rule check gates the pickup here.
		if (canPickUpLoot && isAlive()) {
			for (ItemEntity item : level.getEntitiesOfClass(ItemEntity.class, getBoundingBox().inflate(1.0D, 0.0D, 1.0D), (item) -> !item.hasPickUpDelay())) {
				if (item.isAlive() && canPickUp(item.getItem())) {
					onPickUpItem(item);
				}
			}
		}
		if (isAlive() && random.nextInt(1000) < ambientSoundTime++) {
			ambientSoundTime = -80;
			playAmbientSound();
		}
	}

	@Nullable
	public LivingEntity getTarget() {
		return target;
	}

	public void setTarget(@Nullable LivingEntity target) {
		this.target = target;
	}

	public PathNavigation getNavigation() {
		return navigation;
	}

	public LookControl getLookControl() {
		return lookControl;
	}

	public MoveControl getMoveControl() {
		return moveControl;
	}

	public JumpControl getJumpControl() {
		return jumpControl;
	}

	public boolean doHurtTarget(Entity target) {
		// Damage is only the attribute value here; the engine also adds enchantment damage,
		// knockback and fire aspect.
		boolean hurt = target.hurt(DamageSource.mobAttack(this), (float) getAttribute(Attributes.ATTACK_DAMAGE).getValue());
		if (hurt && target instanceof LivingEntity) {
			lastHurtMob = (LivingEntity) target;
			lastHurtMobTimestamp = tickCount;
		}
		return hurt;
	}

	public void setCanPickUpLoot(boolean canPickUpLoot) {
		this.canPickUpLoot = canPickUpLoot;
	}

	protected boolean canPickUp(ItemStack stack) {
		return true;
	}

	protected void onPickUpItem(ItemEntity item) {
	}

	/**
	 * The host shows clients the pickup here; nothing is shown in the stand-in.
	 */
	protected void take(ItemEntity item, int count) {
	}

	/**
	 * The malus is only stored here; the engine's path finder weighs node types by it and avoids
	 * those with a negative one.
	 */
	public void setPathfindingMalus(BlockPathTypes type, float malus) {
		pathfindingMalus.put(type, malus);
	}

	/**
	 * Returns the data untouched here; the engine's Mob also adds a random follow range bonus and
	 * may make the mob left-handed.
	 */
	@Nullable
	public SpawnGroupData finalizeSpawn(LevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData groupData, @Nullable CompoundTag tag) {
		return groupData;
	}

	protected void dropEquipment(DifficultyInstance difficulty) {
	}

	public void playAmbientSound() {
		SoundEvent sound = getAmbientSound();
		if (sound != null) {
			playSound(sound, 1.0F, getVoicePitch());
		}
	}

	@Nullable
	protected SoundEvent getAmbientSound() {
		return null;
	}

	public float getVoicePitch() {
		return (random.nextFloat() - random.nextFloat()) * 0.2F + (isBaby() ? 1.5F : 1.0F);
	}

	public float getMaxHeadYRot() {
		return 40.0F;
	}

	public float getMaxHeadXRot() {
		return 40.0F;
	}

	public float getWalkTargetValue(BlockPos pos) {
		return 0.0F;
	}

	/**
	 * Turns an angle towards another by at most maxStep degrees, the short way round.
	 */
	protected float rotlerp(float from, float to, float maxStep) {
		float delta = ((to - from) % 360.0F + 540.0F) % 360.0F - 180.0F;
		return from + Math.max(-maxStep, Math.min(maxStep, delta));
	}

	/**
	 * The held item is saved by name and count.
	 */
	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		ItemStack held = getItemBySlot(EquipmentSlot.MAINHAND);
		// Only the main hand is saved here; the engine's Mob also saves armour, both hands, drop
		// chances and CanPickUpLoot.
		if (!held.isEmpty()) {
			tag.putString("HandItem", held.getItem().toString());
			tag.putInt("HandCount", held.getCount());
		}
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		Item item = Items.byName(tag.getString("HandItem"));
		setItemSlot(EquipmentSlot.MAINHAND, item == null ? ItemStack.EMPTY : new ItemStack(item, tag.getInt("HandCount")));
	}
}
