// Stand-in for the host engine's Level class: blocks, biomes, day and thunder, entities that it ticks, and a log of sounds and events.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;

public class Level implements LevelAccessor {
	public final Random random;
	public boolean isClientSide;
	/**
	 * Day and thunder are plain flags set by hand, not worked out from the time of day and the
	 * weather as the engine does.
	 */
	public boolean day = true;
	public boolean thundering;
	public final List<Entity> entities = new ArrayList<>();
	public final List<String> log = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, Biome> biomes = new HashMap<>();
	private final GameRules gameRules = new GameRules();
	private final Villages villages = new Villages();
	private int maxY;

	public Level(long seed) {
		random = new Random(seed);
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		blocks.put(pos, state);
		maxY = Math.max(maxY, pos.y());
		return true;
	}

	/**
	 * Biomes are held per column.
	 */
	@Override
	public Biome getBiome(BlockPos pos) {
		return biomes.getOrDefault(new BlockPos(pos.x(), 0, pos.z()), Biomes.PLAINS);
	}

	public void setBiome(BlockPos pos, Biome biome) {
		biomes.put(new BlockPos(pos.x(), 0, pos.z()), biome);
	}

	/**
	 * Sky counts as hidden only when a solid-material block lies above, checked up to the highest
	 * y ever set, rather than by the engine's light and heightmap data.
	 */
	public boolean canSeeSky(BlockPos pos) {
		for (int y = pos.y() + 1; y <= maxY; y++) {
			if (getBlockState(new BlockPos(pos.x(), y, pos.z())).getMaterial().isSolid()) {
				return false;
			}
		}
		return true;
	}

	public boolean isDay() {
		return day;
	}

	public boolean isThundering() {
		return thundering;
	}

	public GameRules getGameRules() {
		return gameRules;
	}

	public Villages getVillages() {
		return villages;
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities) {
			if (type.isInstance(entity) && entity.isAlive() && box.intersects(entity.getBoundingBox()) && predicate.test(type.cast(entity))) {
				found.add(type.cast(entity));
			}
		}
		return found;
	}

	/**
	 * The nearest other entity of the class within range that passes the predicate.
	 */
	@Nullable
	public <T extends Entity> T getNearestEntity(Class<T> type, Entity from, double range, Predicate<? super T> predicate) {
		T nearest = null;
		for (T entity : getEntitiesOfClass(type, from.getBoundingBox().inflate(range, range, range), predicate)) {
			if (entity != from && from.distanceToSqr(entity) <= range * range && (nearest == null || from.distanceToSqr(entity) < from.distanceToSqr(nearest))) {
				nearest = entity;
			}
		}
		return nearest;
	}

	public boolean addFreshEntity(Entity entity) {
		return entities.add(entity);
	}

	/**
	 * This and the two methods below only write text to the log and drop the position, source and
	 * pitch, so nothing reaches any client as it would in the engine.
	 */
	public void broadcastEntityEvent(Entity entity, byte event) {
		log.add("entity event " + event);
	}

	public void levelEvent(int event, BlockPos pos, int data) {
		log.add("level event " + event + " " + pos + " " + data);
	}

	public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, String source, float volume, float pitch) {
		log.add("sound " + sound + " " + volume);
	}

	/**
	 * Ticks every living entity once, then drops the removed ones.
	 */
	public void tick() {
		for (Entity entity : new ArrayList<>(entities)) {
			if (entity.isAlive()) {
				entity.tick();
			}
		}
		entities.removeIf((entity) -> !entity.isAlive());
	}
}
