// Stand-in for the host engine's JumpGoal class: a goal that takes the move and jump controls.
package unnamed;

public abstract class JumpGoal extends Goal {
	public JumpGoal() {
		setControlMask(5);
	}
}
