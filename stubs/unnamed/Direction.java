// Stand-in for the host engine's Direction class: the four horizontal directions, yaw 0 facing south.
package unnamed;

public enum Direction {
	SOUTH, WEST, NORTH, EAST;

	public static Direction fromYaw(float yaw) {
		return values()[Math.floorMod((int) Math.floor(yaw / 90.0F + 0.5F), 4)];
	}
}
