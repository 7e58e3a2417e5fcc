// Stand-in for the host engine's SynchedEntityData class: an entity's synced values by key.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class SynchedEntityData {
	private static int nextId;
	private final Map<Integer, Object> values = new HashMap<>();

	public static <T> EntityDataAccessor<T> defineId(Class<? extends Entity> owner, EntityDataSerializers<T> serializer) {
		// Ids count globally here; the engine numbers them per class hierarchy.
		return new EntityDataAccessor<>(nextId++);
	}

	public <T> void define(EntityDataAccessor<T> key, T value) {
		values.put(key.id(), value);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(EntityDataAccessor<T> key) {
		return (T) values.get(key.id());
	}

	public <T> void set(EntityDataAccessor<T> key, T value) {
		values.put(key.id(), value);
	}
}
