// Stand-in for the host engine's CriteriaTriggers: each trigger records the players it fired for.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public final class CriteriaTriggers {
	public static final CriteriaTriggers BRED_ANIMALS = new CriteriaTriggers();
	public final List<ServerPlayer> triggered = new ArrayList<>();

	public void trigger(ServerPlayer player, Animal parent, Animal partner, @Nullable AgeableMob child) {
		triggered.add(player);
	}
}
