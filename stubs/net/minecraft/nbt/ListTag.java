// Stand-in for the game's ListTag (net.minecraft.nbt); not the game's code.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no element type, so values of mixed types are accepted, where the game's ListTag refuses a
 * tag of a second type.
 */
public class ListTag implements Tag {
	private final List<Object> items = new ArrayList<>();

	public boolean add(Tag tag) {
		return items.add(tag);
	}

	void addRaw(Object value) {
		items.add(value);
	}

	public int size() {
		return items.size();
	}

	public CompoundTag getCompound(int i) {
		return i < items.size() && items.get(i) instanceof CompoundTag c ? c : new CompoundTag();
	}

	@Override
	public ListTag copy() {
		ListTag copy = new ListTag();
		for (Object o : items)
			copy.items.add(o instanceof Tag t ? t.copy() : o);
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ListTag l && l.items.equals(items);
	}

	@Override
	public int hashCode() {
		return items.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("[");
		for (Object o : items)
			sb.append(sb.length() > 1 ? "," : "").append(CompoundTag.text(o));
		return sb.append(']').toString();
	}
}
