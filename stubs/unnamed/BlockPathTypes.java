// Stand-in for the host engine's BlockPathTypes enum: kinds of path node that carry a malus.
package unnamed;

public enum BlockPathTypes {
	DANGER_OTHER, DAMAGE_OTHER
}
