// Stand-in for the host engine's ServerPlayer class: a player in a server level.
package unnamed;

public class ServerPlayer extends Player {
	public ServerPlayer(ServerLevel level) {
		super(level);
	}
}
