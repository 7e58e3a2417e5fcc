// Stand-in for the host engine's LivingEntity class: health, hurt and death, attributes, equipment and jumping.
package unnamed;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes = new AttributeMap();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	protected final float[] dropChances = new float[EquipmentSlot.values().length];
	private float health;
	@Nullable
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;
	@Nullable
	protected LivingEntity lastHurtMob;
	protected int lastHurtMobTimestamp;

	public LivingEntity(EntityType type, Level level) {
		super(type, level);
		createAttributes();
		health = (float) getAttribute(Attributes.MAX_HEALTH).getValue();
	}

	protected void createAttributes() {
		attributes.registerAttribute(Attributes.MAX_HEALTH);
		attributes.registerAttribute(Attributes.MOVEMENT_SPEED);
	}

	public AttributeMap getAttributes() {
		return attributes;
	}

	public AttributeInstance getAttribute(Attribute attribute) {
		return attributes.getInstance(attribute);
	}

	public float getHealth() {
		return health;
	}

	/**
	 * The attacker is forgotten 100 ticks after it last hurt this entity.
	 */
	@Override
	public void tick() {
		super.tick();
		if (lastHurtByMob != null && tickCount - lastHurtByMobTimestamp > 100) {
			lastHurtByMob = null;
		}
	}

	@Override
	public void aiStep() {
		// A jump keeps any stronger upward motion, such as a leap's.
		if (jumping && (onGround || isInWater())) {
			// In water this gives the same 0.42 lift as on land, whereas the engine's swimming
			// adds small upward steps each tick.
			motionY = Math.max(motionY, 0.42D);
		}
		super.aiStep();
	}

	public void setJumping(boolean jumping) {
		this.jumping = jumping;
	}

	/**
	 * Every hit lands in full, with no invulnerability window, armour or death animation, and
	 * death removes the entity at once, unlike the engine.
	 */
	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (!isAlive()) {
			return false;
		}
		// Health is not clamped here and can fall below zero, whereas the engine keeps health
		// between zero and its maximum.
		health -= amount;
		if (source.getEntity() instanceof LivingEntity) {
			lastHurtByMob = (LivingEntity) source.getEntity();
			lastHurtByMobTimestamp = tickCount;
		}
		SoundEvent sound = health > 0.0F ? getHurtSound(source) : getDeathSound();
		if (sound != null) {
			playSound(sound, 1.0F, 1.0F);
		}
		if (health <= 0.0F) {
			// Each held item drops with its slot's chance.
			for (EquipmentSlot slot : EquipmentSlot.values()) {
				if (!getItemBySlot(slot).isEmpty() && random.nextFloat() < dropChances[slot.getIndex()]) {
					level.addFreshEntity(new ItemEntity(level, x, y, z, getItemBySlot(slot)));
				}
			}
			remove();
		}
		return true;
	}

	@Override
	public void causeFallDamage(float distance, float multiplier) {
		int damage = Mth.ceil((distance - 3.0F) * multiplier);
		if (damage > 0) {
			hurt(DamageSource.FALL, damage);
		}
	}

	@Nullable
	protected SoundEvent getHurtSound(DamageSource source) {
		return null;
	}

	@Nullable
	protected SoundEvent getDeathSound() {
		return null;
	}

	@Nullable
	public LivingEntity getLastHurtByMob() {
		return lastHurtByMob;
	}

	public int getLastHurtByMobTimestamp() {
		return lastHurtByMobTimestamp;
	}

	@Nullable
	public LivingEntity getLastHurtMob() {
		return lastHurtMob;
	}

	public int getLastHurtMobTimestamp() {
		return lastHurtMobTimestamp;
	}

	public boolean isSleeping() {
		return false;
	}

	public boolean isBaby() {
		return false;
	}

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}
}
