// Stand-in for the host engine's JumpControl class: a jump asked for and handed to the mob on its tick.
package unnamed;

public class JumpControl {
	protected final Mob mob;
	private boolean jump;

	public JumpControl(Mob mob) {
		this.mob = mob;
	}

	public void jump() {
		jump = true;
	}

	public void tick() {
		mob.setJumping(jump);
		jump = false;
	}
}
