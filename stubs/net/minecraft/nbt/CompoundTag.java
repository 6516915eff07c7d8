// Stand-in for the game's CompoundTag (net.minecraft.nbt); not the game's code.
// Values are numbers, strings, compounds and lists; a missing key reads as 0, false, "" or empty.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps raw Java numbers and strings beside nested tags in an insertion-ordered map, where the
 * game wraps each value in its own tag type and keeps no order.
 */
public class CompoundTag implements Tag {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public void put(String key, Tag tag) {
		values.put(key, tag);
	}

	void putRaw(String key, Object value) {
		values.put(key, value);
	}

	public void putInt(String key, int value) {
		values.put(key, value);
	}

	public void putByte(String key, byte value) {
		values.put(key, value);
	}

	public void putDouble(String key, double value) {
		values.put(key, value);
	}

	public void putBoolean(String key, boolean value) {
		values.put(key, (byte) (value ? 1 : 0));
	}

	public void putString(String key, String value) {
		values.put(key, value);
	}

	private Number number(String key) {
		return values.get(key) instanceof Number n ? n : 0;
	}

	public int getInt(String key) {
		return number(key).intValue();
	}

	public byte getByte(String key) {
		return number(key).byteValue();
	}

	public double getDouble(String key) {
		return number(key).doubleValue();
	}

	public boolean getBoolean(String key) {
		return number(key).byteValue() != 0;
	}

	public String getString(String key) {
		return values.get(key) instanceof String s ? s : "";
	}

	public CompoundTag getCompound(String key) {
		return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
	}

	/**
	 * The type argument is ignored and any list under the key comes back, where the game gives an
	 * empty list when the list's element type differs.
	 */
	public ListTag getList(String key, int type) {
		return values.get(key) instanceof ListTag l ? l : new ListTag();
	}

	public boolean contains(String key) {
		return values.containsKey(key);
	}

	public void remove(String key) {
		values.remove(key);
	}

	public boolean isEmpty() {
		return values.isEmpty();
	}

	public Set<String> getAllKeys() {
		return values.keySet();
	}

	/** Copies the other tag's keys over these; lists are replaced whole, compounds merged. */
	public CompoundTag merge(CompoundTag other) {
		for (Map.Entry<String, Object> e : other.values.entrySet()) {
			if (e.getValue() instanceof CompoundTag c && values.get(e.getKey()) instanceof CompoundTag mine)
				mine.merge(c);
			else
				values.put(e.getKey(), e.getValue() instanceof Tag t ? t.copy() : e.getValue());
		}
		return this;
	}

	@Override
	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.copy() : v));
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CompoundTag c && c.values.equals(values);
	}

	@Override
	public int hashCode() {
		return values.hashCode();
	}

	/** The text form of the tag, with the type suffixes TagParser reads back. */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		values.forEach((k, v) -> sb.append(sb.length() > 1 ? "," : "").append(quote(k)).append(':').append(text(v)));
		return sb.append('}').toString();
	}

	static String quote(String s) {
		return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
	}

	static String text(Object v) {
		if (v instanceof String s)
			return quote(s);
		if (v instanceof Byte b)
			return b + "b";
		if (v instanceof Short s)
			return s + "s";
		if (v instanceof Long l)
			return l + "L";
		if (v instanceof Float f)
			return f + "f";
		if (v instanceof Double d)
			return d + "d";
		return String.valueOf(v);
	}
}
