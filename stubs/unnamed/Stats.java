// Stand-in for the host engine's Stats class: the names of the stats players are awarded.
package unnamed;

public final class Stats {
	public static final String ANIMALS_BRED = "animals_bred";
}
