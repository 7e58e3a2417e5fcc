// Stand-in for the host engine's Biome class: a named biome.
package unnamed;

public record Biome(String name) {
}
