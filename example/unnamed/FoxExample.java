// The host's part only: a stand-in level with flat ground, a taiga and a snowy taiga, a group of
// three foxes spawned in each, a few hundred ticks, then each fox and its saved tag printed.
package unnamed;

public class FoxExample {
	public static void main(String[] args) {
		ServerLevel level = new ServerLevel(42L);
		for (int x = -16; x < 48; x++) {
			for (int z = -16; z < 16; z++) {
				level.setBlock(new BlockPos(x, 63, z), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
				level.setBiome(new BlockPos(x, 63, z), x < 16 ? Biomes.TAIGA : Biomes.SNOWY_TAIGA);
			}
		}
		level.setBlock(new BlockPos(4, 64, 4), Blocks.SWEET_BERRY_BUSH.defaultBlockState().setValue(SweetBerryBushBlock.AGE, 3), 3);
		Chicken chicken = new Chicken(level);
		chicken.moveTo(10.5D, 64.0D, 0.5D, 0.0F, 0.0F);
		level.addFreshEntity(chicken);
		for (int area = 0; area < 2; area++) {
			SpawnGroupData group = null;
			for (int i = 0; i < 3; i++) {
				Fox fox = new Fox(level);
				fox.moveTo(area * 32 + i * 2 + 0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
				group = fox.finalizeSpawn(level, new DifficultyInstance(), MobSpawnType.NATURAL, group, null);
				level.addFreshEntity(fox);
			}
		}
		for (int tick = 0; tick < 400; tick++) {
			level.tick();
		}
		Fox last = null;
		for (Entity entity : level.entities) {
			if (entity instanceof Fox fox) {
				print(fox);
				last = fox;
			}
		}
		CompoundTag tag = new CompoundTag();
		last.addAdditionalSaveData(tag);
		Fox loaded = new Fox(level);
		loaded.readAdditionalSaveData(tag);
		System.out.print("loaded back: ");
		print(loaded);
	}

	private static void print(Fox fox) {
		CompoundTag tag = new CompoundTag();
		fox.addAdditionalSaveData(tag);
		System.out.printf("%s fox, age %d, holding %s, sitting %b, sleeping %b, crouching %b, pouncing %b%n  saved %s%n", fox.getFoxType().getName(), fox.getAge(), fox.getItemBySlot(EquipmentSlot.MAINHAND), fox.isSitting(), fox.isSleeping(), fox.isCrouching(), fox.isPouncing(), tag);
	}
}
