// Stand-in for the host engine's AgeableMob class: an age that counts towards 0, babies below it.
package unnamed;

public abstract class AgeableMob extends Mob {
	private int age;

	public AgeableMob(EntityType type, Level level) {
		super(type, level);
	}

	public abstract AgeableMob createChild(AgeableMob mate);

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	@Override
	public boolean isBaby() {
		return age < 0;
	}

	@Override
	public void aiStep() {
		super.aiStep();
		age -= Integer.signum(age);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putInt("Age", age);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		age = tag.getInt("Age");
	}
}
