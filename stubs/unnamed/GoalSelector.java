// Stand-in for the host engine's GoalSelector class: starts, ticks and stops goals by priority and control mask.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class GoalSelector {
	private final Map<Goal, Integer> goals = new LinkedHashMap<>();
	private final Set<Goal> running = new LinkedHashSet<>();

	/**
	 * A goal added again keeps one entry and takes the new priority.
	 */
	public void addGoal(int priority, Goal goal) {
		goals.put(goal, priority);
	}

	public Map<Goal, Integer> getGoals() {
		return Collections.unmodifiableMap(goals);
	}

	/**
	 * Stops goals that cannot continue, starts usable goals that no running goal of a lower or
	 * equal priority number (or one that may not be interrupted) holds a control of, stopping
	 * the running goals they take controls from, then ticks the running goals.
	 */
	public void tick() {
		for (Goal goal : new ArrayList<>(running)) {
			if (!goal.canContinueToUse()) {
				running.remove(goal);
				goal.stop();
			}
		}
		for (Map.Entry<Goal, Integer> entry : new ArrayList<>(goals.entrySet())) {
			Goal goal = entry.getKey();
			if (running.contains(goal) || !canReplaceAll(goal, entry.getValue()) || !goal.canUse()) {
				continue;
			}
			for (Goal other : new ArrayList<>(running)) {
				if ((other.getControlMask() & goal.getControlMask()) != 0) {
					running.remove(other);
					other.stop();
				}
			}
			running.add(goal);
			goal.start();
		}
		for (Goal goal : new ArrayList<>(running)) {
			if (running.contains(goal)) {
				goal.tick();
			}
		}
	}

	private boolean canReplaceAll(Goal goal, int priority) {
		for (Goal other : running) {
			if ((other.getControlMask() & goal.getControlMask()) != 0 && (goals.get(other) <= priority || !other.isInterruptable())) {
				return false;
			}
		}
		return true;
	}
}
