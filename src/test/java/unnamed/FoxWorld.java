package unnamed;

import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * The host's part in the tests: a flat stand-in level, entities placed in it, and ticks.
 */
final class FoxWorld {
	static ServerLevel flat(Block cover) {
		ServerLevel level = new ServerLevel(7L);
		for (int x = -24; x <= 24; x++) {
			for (int z = -24; z <= 24; z++) {
				level.setBlock(new BlockPos(x, 63, z), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
				level.setBlock(new BlockPos(x, 64, z), cover.defaultBlockState(), 3);
			}
		}
		return level;
	}

	static void fill(Level level, Block block, int x1, int y1, int z1, int x2, int y2, int z2) {
		for (int x = x1; x <= x2; x++) {
			for (int y = y1; y <= y2; y++) {
				for (int z = z1; z <= z2; z++) {
					level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), 3);
				}
			}
		}
	}

	static <T extends Entity> T add(Level level, T entity, double x, double z) {
		entity.moveTo(x, 64.0D, z, 0.0F, 0.0F);
		level.addFreshEntity(entity);
		return entity;
	}

	static Fox spawn(Level level, double x, double z) {
		Fox fox = new Fox(level);
		fox.moveTo(x, 64.0D, z, 0.0F, 0.0F);
		fox.finalizeSpawn(level, new DifficultyInstance(), MobSpawnType.NATURAL, null, null);
		level.addFreshEntity(fox);
		return fox;
	}

	/**
	 * Ticks the level until done holds, at most max times; tells whether it came to hold.
	 */
	static boolean tickUntil(Level level, int max, BooleanSupplier done) {
		for (int i = 0; i < max; i++) {
			if (done.getAsBoolean()) {
				return true;
			}
			level.tick();
		}
		return done.getAsBoolean();
	}

	/**
	 * A saved tag holding only the given trusted UUIDs.
	 */
	static CompoundTag trusting(UUID... uuids) {
		CompoundTag tag = new CompoundTag();
		ListTag list = new ListTag();
		for (UUID uuid : uuids) {
			list.add(NbtUtils.createUUID(uuid));
		}
		tag.put("UUIDs", list);
		return tag;
	}

	static <T extends Entity> List<T> all(Level level, Class<T> type) {
		return level.entities.stream().filter(type::isInstance).map(type::cast).toList();
	}

	static long count(Level level, String line) {
		return level.log.stream().filter(line::equals).count();
	}
}
