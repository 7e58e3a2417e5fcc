// Stand-in for the host engine's SoundEvents class: the sounds that the fox and blocks play.
package unnamed;

public final class SoundEvents {
	/**
	 * These names are shortened here; the engine registers its events under namespaced ids such as
	 * entity.fox.ambient.
	 */
	public static final SoundEvent FOX_AMBIENT = new SoundEvent("fox.ambient");
	public static final SoundEvent FOX_AGGRO = new SoundEvent("fox.aggro");
	public static final SoundEvent FOX_BITE = new SoundEvent("fox.bite");
	public static final SoundEvent FOX_DEATH = new SoundEvent("fox.death");
	public static final SoundEvent FOX_EAT = new SoundEvent("fox.eat");
	public static final SoundEvent FOX_HURT = new SoundEvent("fox.hurt");
	public static final SoundEvent FOX_SCREECH = new SoundEvent("fox.screech");
	public static final SoundEvent FOX_SLEEP = new SoundEvent("fox.sleep");
	public static final SoundEvent FOX_SNIFF = new SoundEvent("fox.sniff");
	public static final SoundEvent FOX_SPIT = new SoundEvent("fox.spit");
	public static final SoundEvent BERRY_BUSH_PICK = new SoundEvent("sweet_berry_bush.pick");
	public static final SoundEvent GRASS_FALL = new SoundEvent("grass.fall");
	public static final SoundEvent STONE_FALL = new SoundEvent("stone.fall");
	public static final SoundEvent SNOW_FALL = new SoundEvent("snow.fall");
}
