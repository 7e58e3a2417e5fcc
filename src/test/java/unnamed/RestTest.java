package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RestTest {
	@Test
	void sleepsByDayUnderARoofSnoresAndThunderWakesIt() {
		ServerLevel level = FoxWorld.flat(Blocks.AIR);
		// The stone roof at y 66 covers a 17 by 17 area centred on the fox, which stands at y 64.
		FoxWorld.fill(level, Blocks.STONE, -8, 66, -8, 8, 66, 8);
		Fox fox = FoxWorld.spawn(level, 0.5D, 0.5D);
		assertTrue(FoxWorld.tickUntil(level, 400, fox::isSleeping));
		// A sleeping fox must have no path left to follow.
		assertTrue(fox.getNavigation().isDone());
		// The sleep sound must play within the next 2000 ticks.
		assertTrue(FoxWorld.tickUntil(level, 2000, () -> FoxWorld.count(level, "sound fox.sleep 1.0") > 0));
		level.thundering = true;
		// A single tick with thundering set must wake the fox.
		level.tick();
		assertFalse(fox.isSleeping());
	}

	@Test
	void seeksShelterFromOpenSkyByDay() {
		ServerLevel level = FoxWorld.flat(Blocks.AIR);
		// The only roof is a 4 by 5 patch about 6 blocks east, so the fox must move under it
		// within 300 ticks.
		FoxWorld.fill(level, Blocks.STONE, 6, 66, -2, 9, 66, 2);
		Fox fox = FoxWorld.spawn(level, 0.5D, 0.5D);
		assertTrue(FoxWorld.tickUntil(level, 300, () -> !level.canSeeSky(new BlockPos(fox))));
	}

	@Test
	void screechesAtVolumeTwoAtNightOnlyWithNoPlayerNear() {
		ServerLevel level = FoxWorld.flat(Blocks.AIR);
		level.day = false;
		Fox fox = FoxWorld.spawn(level, 0.5D, 0.5D);
		Player player = FoxWorld.add(level, new Player(level), 8.5D, 0.5D);
		// With a player 8 blocks away, 200 ambient calls must give no screech at volume 2.
		for (int i = 0; i < 200; i++) {
			fox.playAmbientSound();
		}
		assertEquals(0, FoxWorld.count(level, "sound fox.screech 2.0"));
		player.remove();
		for (int i = 0; i < 200; i++) {
			fox.playAmbientSound();
		}
		// Once the player is gone, the calls must give at least one screech, and every screech
		// must be at volume 2, never at volume 1.
		assertTrue(FoxWorld.count(level, "sound fox.screech 2.0") > 0);
		assertEquals(0, FoxWorld.count(level, "sound fox.screech 1.0"));
	}

	@Test
	void fallsPastFiveBlocksHurtTheFoxAndItsRider() {
		for (int height : new int[] {5, 10}) {
			ServerLevel level = FoxWorld.flat(Blocks.AIR);
			Fox fox = FoxWorld.spawn(level, 0.5D, 0.5D);
			Player rider = new Player(level);
			// The rider is added straight to the passenger list, without any mounting call.
			fox.getPassengers().add(rider);
			float foxHealth = fox.getHealth();
			float riderHealth = rider.getHealth();
			fox.moveTo(0.5D, 64.0D + height, 0.5D, 0.0F, 0.0F);
			FoxWorld.tickUntil(level, 40, () -> fox.onGround);
			// Damage is expected only above 5 blocks: a fall from height 5 leaves both at full
			// health, while a fall from 10 hurts both and plays exactly one grass fall sound at
			// volume 0.5.
			boolean hurt = height > 5;
			assertEquals(hurt, fox.getHealth() < foxHealth);
			assertEquals(hurt, rider.getHealth() < riderHealth);
			assertEquals(hurt, FoxWorld.count(level, "sound grass.fall 0.5") == 1);
		}
	}
}
