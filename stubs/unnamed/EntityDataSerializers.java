// Stand-in for the host engine's EntityDataSerializers class: the kinds of synced value, which fix a key's type.
package unnamed;

import java.util.Optional;
import java.util.UUID;

public final class EntityDataSerializers<T> {
	public static final EntityDataSerializers<Integer> INT = new EntityDataSerializers<>();
	public static final EntityDataSerializers<Byte> BYTE = new EntityDataSerializers<>();
	public static final EntityDataSerializers<Optional<UUID>> OPTIONAL_UUID = new EntityDataSerializers<>();
}
