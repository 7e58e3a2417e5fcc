// Stand-in for the host engine's ServerLevel class: a level that finds its entities by UUID.
package unnamed;

import java.util.UUID;

import javax.annotation.Nullable;

public class ServerLevel extends Level {
	public ServerLevel(long seed) {
		super(seed);
	}

	@Nullable
	public Entity getEntity(UUID uuid) {
		return entities.stream().filter((entity) -> entity.getUUID().equals(uuid)).findFirst().orElse(null);
	}
}
