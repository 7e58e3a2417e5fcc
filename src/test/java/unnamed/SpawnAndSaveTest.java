/*
 * Spawn and save tests: a group of foxes sharing the SpawnGroupData that each finalizeSpawn call
 * returns to the next, the target priorities that follow from a fox's type, and a round trip
 * through addAdditionalSaveData and readAdditionalSaveData. Type, sleeping, crouching and the
 * trusted UUIDs must survive the trip, and an unknown type name must load as red.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.Test;

class SpawnAndSaveTest {
	/**
	 * Returns the priority of the first NearestAttackableTargetGoal whose targetType is exactly
	 * the given class. It throws NoSuchElementException when the fox has no such goal.
	 */
	private static int priorityOf(Fox fox, Class<?> targetType) {
		return fox.targetSelector.getGoals().entrySet().stream().filter((entry) -> entry.getKey() instanceof NearestAttackableTargetGoal<?> goal && goal.targetType == targetType).findFirst().orElseThrow().getValue();
	}

	@Test
	void groupTakesTheFirstFoxsBiomeTypeAndItsThirdIsABaby() {
		ServerLevel level = FoxWorld.flat(Blocks.AIR);
		// Only the first fox's block is set to snowy taiga. The second and third foxes stand at x
		// 4.5 and 8.5.
		level.setBiome(new BlockPos(0, 64, 0), Biomes.SNOWY_TAIGA);
		SpawnGroupData group = null;
		Fox[] foxes = new Fox[3];
		for (int i = 0; i < 3; i++) {
			foxes[i] = new Fox(level);
			foxes[i].moveTo(i * 4 + 0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
			group = foxes[i].finalizeSpawn(level, new DifficultyInstance(), MobSpawnType.NATURAL, group, null);
		}
		for (Fox fox : foxes) {
			// All three foxes must be snow type, so the later two take their type from the group
			// rather than from their own block.
			assertEquals(Fox.FoxType.SNOW, fox.getFoxType());
		}
		assertEquals(0, foxes[1].getAge());
		// The third fox of a group must start as a baby at age -24000, while the second starts as
		// an adult at age 0.
		assertEquals(-24000, foxes[2].getAge());
		// A lone spawn passes a null group and must come out red.
		Fox red = FoxWorld.spawn(level, 8.5D, 0.5D);
		assertEquals(Fox.FoxType.RED, red.getFoxType());
		// A red fox ranks animals at priority 4 and fish at 6; a snow fox reverses this.
		assertEquals(4, priorityOf(red, Animal.class));
		assertEquals(6, priorityOf(red, AbstractFish.class));
		assertEquals(6, priorityOf(foxes[0], Animal.class));
		assertEquals(4, priorityOf(foxes[0], AbstractFish.class));
	}

	@Test
	void savedFoxLoadsBackAndUnknownTypeIsRed() {
		ServerLevel level = FoxWorld.flat(Blocks.AIR);
		UUID first = UUID.randomUUID();
		UUID second = UUID.randomUUID();
		CompoundTag tag = FoxWorld.trusting(first, second);
		tag.putString("Type", "snow");
		tag.putBoolean("Sleeping", true);
		tag.putBoolean("Crouching", true);
		Fox fox = new Fox(level);
		fox.readAdditionalSaveData(tag);
		CompoundTag saved = new CompoundTag();
		fox.addAdditionalSaveData(saved);
		Fox loaded = new Fox(level);
		loaded.readAdditionalSaveData(saved);
		assertEquals(Fox.FoxType.SNOW, loaded.getFoxType());
		assertTrue(loaded.isSleeping());
		assertTrue(loaded.isCrouching());
		assertFalse(loaded.isSitting());
		// Type 10 asks for a list of compound tags. Each UUID must come back in its saved place.
		ListTag uuids = saved.getList("UUIDs", 10);
		assertEquals(first, NbtUtils.loadUUID(uuids.getCompound(0)));
		assertEquals(second, NbtUtils.loadUUID(uuids.getCompound(1)));
		// Loading the snow type must also leave animals at priority 6, as for a spawned snow fox.
		assertEquals(6, priorityOf(loaded, Animal.class));
		saved.putString("Type", "arctic");
		Fox unknown = new Fox(level);
		// The saved tag is reused with only the type changed to a name that matches no fox type.
		unknown.readAdditionalSaveData(saved);
		assertEquals(Fox.FoxType.RED, unknown.getFoxType());
	}
}
