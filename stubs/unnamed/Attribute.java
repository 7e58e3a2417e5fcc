// Stand-in for the host engine's Attribute class: a named attribute with its default value.
package unnamed;

public record Attribute(String name, double defaultValue) {
}
