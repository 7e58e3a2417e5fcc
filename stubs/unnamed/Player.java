// Stand-in for the host engine's Player class: creative and spectator modes and counted stats.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class Player extends LivingEntity {
	public boolean creative;
	public boolean spectator;
	public final Map<String, Integer> stats = new HashMap<>();

	public Player(Level level) {
		super(EntityType.PLAYER, level);
	}

	public boolean isCreative() {
		return creative;
	}

	@Override
	public boolean isSpectator() {
		return spectator;
	}

	public void awardStat(String stat) {
		stats.merge(stat, 1, Integer::sum);
	}
}
