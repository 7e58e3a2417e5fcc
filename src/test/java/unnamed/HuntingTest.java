package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HuntingTest {
	@Test
	void redFoxStalksCrouchesPouncesAndKillsAChicken() {
		ServerLevel level = FoxWorld.flat(Blocks.AIR);
		Fox fox = FoxWorld.spawn(level, 0.5D, 0.5D);
		Chicken chicken = FoxWorld.add(level, new Chicken(level), 12.5D, 0.5D);
		// The chicken stands 12 blocks east of the fox, and the fox must reach full crouch within
		// 200 ticks.
		assertTrue(FoxWorld.tickUntil(level, 200, fox::isFullyCrouched));
		// The fox starts with y at 64, so y above 65 means it has risen more than a block, which
		// the test takes as the pounce.
		assertTrue(FoxWorld.tickUntil(level, 40, () -> fox.y > 65.0D));
		assertTrue(FoxWorld.tickUntil(level, 120, () -> !chicken.isAlive()));
		// One more tick after the kill, and crouching must then be cleared.
		level.tick();
		assertFalse(fox.isCrouching());
	}

	@Test
	void snowDiveSetsPouncingAndTheTimerClearsIt() {
		// Snow as the cover block makes the pounce land on snow, which must leave a line starting
		// with level event 2001 in the log.
		ServerLevel level = FoxWorld.flat(Blocks.SNOW);
		Fox fox = FoxWorld.spawn(level, 0.5D, 0.5D);
		FoxWorld.add(level, new Chicken(level), 12.5D, 0.5D);
		assertTrue(FoxWorld.tickUntil(level, 300, fox::isPouncing));
		assertTrue(FoxWorld.tickUntil(level, 45, () -> !fox.isPouncing()));
		assertTrue(level.log.stream().anyMatch((line) -> line.startsWith("level event 2001")));
	}

	@Test
	void blockedLineStopsThePounce() {
		ServerLevel level = FoxWorld.flat(Blocks.AIR);
		// A stone wall at x 9, three blocks high and seven wide, stands between the fox at x 0.5
		// and the chicken at x 12.5.
		FoxWorld.fill(level, Blocks.STONE, 9, 64, -3, 9, 66, 3);
		Fox fox = FoxWorld.spawn(level, 0.5D, 0.5D);
		Chicken chicken = FoxWorld.add(level, new Chicken(level), 12.5D, 0.5D);
		// Neither full crouch nor a leap may happen in 300 ticks.
		assertFalse(FoxWorld.tickUntil(level, 300, () -> fox.isFullyCrouched() || fox.y > 65.0D));
		assertTrue(chicken.isAlive());
	}

	@Test
	void fleesAPlayerButNotASneakingOne() {
		for (boolean sneaking : new boolean[] {false, true}) {
			ServerLevel level = FoxWorld.flat(Blocks.AIR);
			Fox fox = FoxWorld.spawn(level, 0.5D, 0.5D);
			Player player = FoxWorld.add(level, new Player(level), 6.5D, 0.5D);
			player.sneaking = sneaking;
			boolean fled = FoxWorld.tickUntil(level, 60, () -> fox.distanceTo(player) > 16.0F);
			// With sneaking false the fox must have fled; with sneaking true it must not have.
			// Fleeing means getting more than 16 blocks away within 60 ticks from a start 6 blocks
			// apart.
			assertTrue(fled != sneaking);
		}
	}
}
