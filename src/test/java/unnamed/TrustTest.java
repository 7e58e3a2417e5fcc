/*
 * Trust tests: breeding two fed foxes into a baby that trusts both feeders, defending a trusted
 * player once, and the filter on hunting targets. Trust is given by reading the tag that
 * FoxWorld.trusting builds, which is the same UUIDs list a fox saves. In the Animal stub, only a
 * ServerPlayer can become the love cause, so the breeding test uses ServerPlayers.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class TrustTest {
	@Test
	void fedFoxesBreedABabyThatTrustsBothPlayers() {
		// The same breeding runs with mob loot on and off; only the experience orb count should
		// differ.
		for (boolean mobLoot : new boolean[] {true, false}) {
			ServerLevel level = FoxWorld.flat(Blocks.AIR);
			level.getGameRules().set("doMobLoot", mobLoot);
			Fox mother = FoxWorld.add(level, new Fox(level), 0.5D, 0.5D);
			Fox father = FoxWorld.add(level, new Fox(level), 2.5D, 0.5D);
			ServerPlayer alice = FoxWorld.add(level, new ServerPlayer(level), 0.5D, 10.5D);
			ServerPlayer bob = FoxWorld.add(level, new ServerPlayer(level), 2.5D, 10.5D);
			// Both players sneak, like the player that HuntingTest expects the fox not to flee
			// from.
			alice.sneaking = bob.sneaking = true;
			assertTrue(mother.interact(alice, new ItemStack(Items.SWEET_BERRIES)));
			assertTrue(father.interact(bob, new ItemStack(Items.SWEET_BERRIES)));
			// The parents start 2 blocks apart; BreedGoal breeds after 60 ticks of love when the
			// pair are within 3 blocks (squared distance under 9).
			assertTrue(FoxWorld.tickUntil(level, 200, () -> FoxWorld.all(level, Fox.class).size() == 3));
			// Index 2 relies on the baby being added after both parents in level.entities.
			Fox baby = FoxWorld.all(level, Fox.class).get(2);
			// Ages move one step towards 0 on each aiStep, so a baby born at -24000 and parents
			// set to 6000 can each have moved at most 10 steps.
			assertTrue(baby.getAge() <= -23990);
			assertTrue(mother.getAge() > 5990 && father.getAge() > 5990);
			CompoundTag saved = new CompoundTag();
			baby.addAdditionalSaveData(saved);
			// The lists are compared by their printed form, so the order must be the mother's
			// feeder first, then the father's.
			assertEquals(FoxWorld.trusting(alice.getUUID(), bob.getUUID()).getList("UUIDs", 10).toString(), saved.getList("UUIDs", 10).toString());
			// Exactly one player is credited: whichever has stats.
			ServerPlayer credited = alice.stats.isEmpty() ? bob : alice;
			assertEquals(1, credited.stats.get(Stats.ANIMALS_BRED));
			assertTrue(CriteriaTriggers.BRED_ANIMALS.triggered.contains(credited));
			List<ExperienceOrb> orbs = FoxWorld.all(level, ExperienceOrb.class);
			assertEquals(mobLoot ? 1 : 0, orbs.size());
			// With mob loot there must be one orb worth 1 to 7, and without it none.
			assertTrue(orbs.stream().allMatch((orb) -> orb.value >= 1 && orb.value <= 7));
		}
	}

	private static Fox.FoxMeleeGoal panicGoal(Fox fox) {
		// Returns the first FoxMeleeGoal in the goal selector, or throws if there is none.
		return fox.goalSelector.getGoals().keySet().stream().filter(Fox.FoxMeleeGoal.class::isInstance).map(Fox.FoxMeleeGoal.class::cast).findFirst().orElseThrow();
	}

	/**
	 * A fox trusting a sneaking player, and a monster that hurts the player once the level has run
	 * a second; returns once the fox has taken up the defence.
	 */
	private static Fox defending(ServerLevel level, Monster monster) {
		// The player stands 3 blocks from the fox, and the monster 4 blocks beyond the player.
		Player player = FoxWorld.add(level, new Player(level), 0.5D, 3.5D);
		player.sneaking = true;
		Fox fox = FoxWorld.add(level, new Fox(level), 0.5D, 0.5D);
		fox.readAdditionalSaveData(FoxWorld.trusting(player.getUUID()));
		FoxWorld.add(level, monster, 4.5D, 3.5D);
		FoxWorld.tickUntil(level, 20, () -> false);
		// The hurt comes from a direct call, not from the monster's own behaviour.
		monster.doHurtTarget(player);
		assertTrue(FoxWorld.tickUntil(level, 100, () -> fox.getTarget() == monster));
		return fox;
	}

	@Test
	void defendsATrustedPlayerOnce() {
		ServerLevel level = FoxWorld.flat(Blocks.AIR);
		Monster monster = new Monster(level);
		Fox fox = defending(level, monster);
		assertTrue(FoxWorld.count(level, "sound fox.aggro 1.0") >= 1);
		fox.setTarget(null);
		// Once its target is cleared, the fox must not take up the same monster again within 60
		// ticks.
		assertFalse(FoxWorld.tickUntil(level, 60, () -> fox.getTarget() == monster));
	}

	@Test
	void panicIsBlockedWhileDefending() {
		ServerLevel level = FoxWorld.flat(Blocks.AIR);
		Monster monster = new Monster(level);
		Fox fox = defending(level, monster);
		monster.doHurtTarget(fox);
		level.tick();
		// This goal must be blocked while the fox targets the monster and become usable once the
		// target is cleared.
		assertFalse(panicGoal(fox).canUse());
		fox.setTarget(null);
		assertTrue(panicGoal(fox).canUse());
	}

	@Test
	void trustedTargetFilterRules() {
		ServerLevel level = FoxWorld.flat(Blocks.AIR);
		Player trusted = new Player(level);
		Fox fox = new Fox(level);
		fox.readAdditionalSaveData(FoxWorld.trusting(trusted.getUUID()));
		// The filter is an inner class, so it is created through the fox whose trust list it
		// reads.
		Fox.TrustedTargetFilter filter = fox.new TrustedTargetFilter();
		Player sneaking = new Player(level);
		sneaking.sneaking = true;
		Player creative = new Player(level);
		creative.creative = true;
		Player stranger = new Player(level);
		// Chickens, rabbits, monsters, unknown players and wolves must pass the filter.
		assertTrue(filter.test(new Chicken(level)) && filter.test(new Rabbit(level)) && filter.test(new Monster(level)));
		assertTrue(filter.test(stranger) && filter.test(new Wolf(level)));
		// The filter must reject the trusted player, any sneaking or creative player, another fox,
		// and an item entity.
		assertFalse(filter.test(trusted) || filter.test(sneaking) || filter.test(creative) || filter.test(new Fox(level)));
		assertFalse(filter.test(new ItemEntity(level, 0, 0, 0, ItemStack.EMPTY)));
	}
}
