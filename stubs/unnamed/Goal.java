// Stand-in for the host engine's Goal class: something a mob does, with the controls it takes (1 move, 2 look, 4 jump, 8 target).
package unnamed;

public abstract class Goal {
	private int controlMask;

	public void setControlMask(int controlMask) {
		this.controlMask = controlMask;
	}

	public int getControlMask() {
		return controlMask;
	}

	public abstract boolean canUse();

	public boolean canContinueToUse() {
		return canUse();
	}

	public boolean isInterruptable() {
		return true;
	}

	public void start() {
	}

	public void stop() {
	}

	public void tick() {
	}
}
