// Stand-in for the host engine's DifficultyInstance class: the local difficulty handed to spawns.
package unnamed;

public class DifficultyInstance {
}
