// Stand-in for the host engine's CompoundTag class: named values that save and load.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public void put(String key, Object tag) {
		values.put(key, tag);
	}

	public void putBoolean(String key, boolean value) {
		values.put(key, value);
	}

	public void putString(String key, String value) {
		values.put(key, value);
	}

	public void putInt(String key, int value) {
		values.put(key, value);
	}

	public void putLong(String key, long value) {
		values.put(key, value);
	}

	public boolean getBoolean(String key) {
		return values.get(key) instanceof Boolean value && value;
	}

	public String getString(String key) {
		return values.get(key) instanceof String value ? value : "";
	}

	public int getInt(String key) {
		return values.get(key) instanceof Integer value ? value : 0;
	}

	public long getLong(String key) {
		return values.get(key) instanceof Long value ? value : 0L;
	}

	/**
	 * Only lists of compounds (type 10) are held; a missing key or another type gives an empty list.
	 */
	public ListTag getList(String key, int type) {
		return type == 10 && values.get(key) instanceof ListTag list ? list : new ListTag();
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
