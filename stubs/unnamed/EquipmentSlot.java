// Stand-in for the host engine's EquipmentSlot enum: where a mob holds an item.
package unnamed;

public enum EquipmentSlot {
	MAINHAND;

	public int getIndex() {
		return ordinal();
	}
}
