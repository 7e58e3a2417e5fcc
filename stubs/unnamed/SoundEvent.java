// Stand-in for the host engine's SoundEvent class: a named sound.
package unnamed;

public record SoundEvent(String name) {
	@Override
	public String toString() {
		return name;
	}
}
