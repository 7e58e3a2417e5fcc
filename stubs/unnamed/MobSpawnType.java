// Stand-in for the host engine's MobSpawnType enum: why a mob was spawned.
package unnamed;

public enum MobSpawnType {
	NATURAL
}
