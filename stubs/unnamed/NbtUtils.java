// Stand-in for the host engine's NbtUtils class: a UUID written as a compound of its two halves.
package unnamed;

import java.util.UUID;

public final class NbtUtils {
	public static CompoundTag createUUID(UUID uuid) {
		CompoundTag tag = new CompoundTag();
		tag.putLong("M", uuid.getMostSignificantBits());
		tag.putLong("L", uuid.getLeastSignificantBits());
		return tag;
	}

	public static UUID loadUUID(CompoundTag tag) {
		return new UUID(tag.getLong("M"), tag.getLong("L"));
	}
}
