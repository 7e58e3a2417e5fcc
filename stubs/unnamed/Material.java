// Stand-in for the host engine's Material class: whether a block is solid and whether others may replace it.
package unnamed;

public enum Material {
	AIR(false, true), STONE(true, false), GRASS(true, false), PLANT(false, false), WATER(false, true), TOP_SNOW(false, true);

	private final boolean solid;
	private final boolean replaceable;

	Material(boolean solid, boolean replaceable) {
		this.solid = solid;
		this.replaceable = replaceable;
	}

	public boolean isSolid() {
		return solid;
	}

	public boolean isReplaceable() {
		return replaceable;
	}
}
