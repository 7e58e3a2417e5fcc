// Stand-in for the host engine's GameRules class: named on/off rules, doMobLoot on by default.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
	private final Map<String, Boolean> rules = new HashMap<>(Map.of("doMobLoot", true));

	public boolean getBoolean(String name) {
		return rules.getOrDefault(name, false);
	}

	public void set(String name, boolean value) {
		rules.put(name, value);
	}
}
