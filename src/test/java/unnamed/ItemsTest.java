/*
 * Item tests for the fox's mouth slot: picking up, spitting out, eating, harvesting berry bushes,
 * and the share of naturally spawned foxes that hold an item. Most tests create the fox with new
 * Fox and FoxWorld.add, which skips finalizeSpawn, and give it any starting item by hand. Effects
 * are read as exact lines in level.log, such as a sound name with its volume, counted with
 * FoxWorld.count.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ItemsTest {
	@Test
	void picksOneFoodFromAStackAndSpitsOutItsOldItem() {
		ServerLevel level = FoxWorld.flat(Blocks.AIR);
		Fox fox = FoxWorld.add(level, new Fox(level), 0.5D, 0.5D);
		fox.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.LEATHER));
		// A stack of 5 berries lies half a block from the fox, so it must pick them up within 5
		// ticks.
		ItemEntity berries = FoxWorld.add(level, new ItemEntity(level, 0, 0, 0, new ItemStack(Items.SWEET_BERRIES, 5)), 1.0D, 0.5D);
		assertTrue(FoxWorld.tickUntil(level, 5, () -> !berries.isAlive()));
		// Only one berry may be taken: the held stack prints as a count of 1.
		assertEquals("1 sweet_berries", fox.getItemBySlot(EquipmentSlot.MAINHAND).toString());
		ItemEntity rest = FoxWorld.all(level, ItemEntity.class).stream().filter((item) -> item.getItem().getItem() == Items.SWEET_BERRIES).findFirst().orElseThrow();
		// The other four must lie in a separate item entity, because the original berries entity
		// is gone.
		assertEquals(4, rest.getItem().getCount());
		ItemEntity spat = FoxWorld.all(level, ItemEntity.class).stream().filter((item) -> item.getItem().getItem() == Items.LEATHER).findFirst().orElseThrow();
		// The leather the fox held is spat out with a pickup delay and the fox as its thrower,
		// with exactly one spit sound.
		assertTrue(spat.hasPickUpDelay());
		assertEquals(fox.getUUID(), spat.getThrower());
		assertEquals(1, FoxWorld.count(level, "sound fox.spit 1.0"));
		level.tick();
		// One further tick must leave the four remaining berries where they are.
		assertEquals(4, rest.getItem().getCount());
	}

	@Test
	void walksToAPickableItemButNotOneUnderDelay() {
		ServerLevel level = FoxWorld.flat(Blocks.AIR);
		Fox fox = FoxWorld.add(level, new Fox(level), 0.5D, 0.5D);
		ItemEntity delayed = FoxWorld.add(level, new ItemEntity(level, 0, 0, 0, new ItemStack(Items.FEATHER)), -5.5D, 0.5D);
		// The feather lies 6 blocks west with a 400-tick pickup delay, and the egg lies 6 blocks
		// east with none. The fox must end up holding the egg.
		delayed.setPickUpDelay(400);
		FoxWorld.add(level, new ItemEntity(level, 0, 0, 0, new ItemStack(Items.EGG)), 6.5D, 0.5D);
		assertTrue(FoxWorld.tickUntil(level, 200, () -> !fox.getItemBySlot(EquipmentSlot.MAINHAND).isEmpty()));
		assertEquals(Items.EGG, fox.getItemBySlot(EquipmentSlot.MAINHAND).getItem());
	}

	@Test
	void eatsHeldFoodAfter600Ticks() {
		ServerLevel level = FoxWorld.flat(Blocks.AIR);
		Fox fox = FoxWorld.add(level, new Fox(level), 0.5D, 0.5D);
		fox.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.EGG));
		// A condition that is always false makes tickUntil run exactly 560 ticks.
		FoxWorld.tickUntil(level, 560, () -> false);
		assertFalse(fox.getItemBySlot(EquipmentSlot.MAINHAND).isEmpty());
		// The held egg must be gone within the next 45 ticks, so it is eaten between tick 561 and
		// tick 605.
		assertTrue(FoxWorld.tickUntil(level, 45, () -> fox.getItemBySlot(EquipmentSlot.MAINHAND).isEmpty()));
		assertTrue(FoxWorld.count(level, "entity event 45") > 0);
		// There must be more eat sounds than entity event 45 lines, so not every eat sound comes
		// with that event.
		assertTrue(FoxWorld.count(level, "sound fox.eat 1.0") > FoxWorld.count(level, "entity event 45"));
	}

	@Test
	void harvestsARipeBushButNotAnUnripeOne() {
		ServerLevel level = FoxWorld.flat(Blocks.AIR);
		// The ripe bush (age 3) is 6 blocks east, and the unripe bush (age 1) is 3 blocks west.
		BlockPos ripe = new BlockPos(6, 64, 0);
		BlockPos unripe = new BlockPos(-3, 64, 0);
		level.setBlock(ripe, Blocks.SWEET_BERRY_BUSH.defaultBlockState().setValue(SweetBerryBushBlock.AGE, 3), 3);
		level.setBlock(unripe, Blocks.SWEET_BERRY_BUSH.defaultBlockState().setValue(SweetBerryBushBlock.AGE, 1), 3);
		Fox fox = FoxWorld.add(level, new Fox(level), 0.5D, 0.5D);
		assertTrue(FoxWorld.tickUntil(level, 300, () -> FoxWorld.count(level, "sound sweet_berry_bush.pick 1.0") > 0));
		// Harvesting must set the ripe bush back to age 1, put berries in the fox's mouth and drop
		// at least one more berry item entity.
		assertEquals(1, level.getBlockState(ripe).getValue(SweetBerryBushBlock.AGE));
		assertEquals(Items.SWEET_BERRIES, fox.getItemBySlot(EquipmentSlot.MAINHAND).getItem());
		assertTrue(FoxWorld.all(level, ItemEntity.class).stream().anyMatch((item) -> item.getItem().getItem() == Items.SWEET_BERRIES));
		// The fox must stay more than 4 blocks (squared distance above 16) from the unripe bush.
		assertTrue(fox.distanceToSqr(unripe.x(), 64, unripe.z()) > 16.0D);
	}

	@Test
	void aboutAFifthOfSpawnedFoxesHoldAnItem() {
		ServerLevel level = FoxWorld.flat(Blocks.AIR);
		int holding = 0;
		for (int i = 0; i < 500; i++) {
			// Spawning through finalizeSpawn may hand the fox an item.
			holding += FoxWorld.spawn(level, 0.5D, 0.5D).getItemBySlot(EquipmentSlot.MAINHAND).isEmpty() ? 0 : 1;
		}
		// With 500 spawns, one in five would give 100 holders, so the test accepts counts from 71
		// to 129.
		assertTrue(holding > 70 && holding < 130, "holding " + holding);
	}
}
