// Stand-in for the host engine's SoundType class: the fall sound of a block, with its volume and pitch.
package unnamed;

public final class SoundType {
	public static final SoundType GRASS = new SoundType(SoundEvents.GRASS_FALL, 1.0F, 1.0F);
	public static final SoundType STONE = new SoundType(SoundEvents.STONE_FALL, 1.0F, 1.0F);
	public static final SoundType SNOW = new SoundType(SoundEvents.SNOW_FALL, 1.0F, 1.0F);
	private final SoundEvent fallSound;
	private final float volume;
	private final float pitch;

	private SoundType(SoundEvent fallSound, float volume, float pitch) {
		this.fallSound = fallSound;
		this.volume = volume;
		this.pitch = pitch;
	}

	public SoundEvent getFallSound() {
		return fallSound;
	}

	public float getVolume() {
		return volume;
	}

	public float getPitch() {
		return pitch;
	}
}
