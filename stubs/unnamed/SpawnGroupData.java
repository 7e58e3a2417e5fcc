// Stand-in for the host engine's SpawnGroupData interface: data shared by the mobs of one spawn group.
package unnamed;

public interface SpawnGroupData {
}
