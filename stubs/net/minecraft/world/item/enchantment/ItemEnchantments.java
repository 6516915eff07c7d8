// Stand-in for the game's ItemEnchantments (net.minecraft.world.item.enchantment); not the game's code.
package net.minecraft.world.item.enchantment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public final class ItemEnchantments {
	public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
	private final Map<Holder<Enchantment>, Integer> levels;

	private ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) {
		this.levels = Collections.unmodifiableMap(new LinkedHashMap<>(levels));
	}

	public int getLevel(Holder<Enchantment> enchantment) {
		return levels.getOrDefault(enchantment, 0);
	}

	public ItemEnchantments with(Holder<Enchantment> enchantment, int level) {
		Map<Holder<Enchantment>, Integer> copy = new LinkedHashMap<>(levels);
		if (level <= 0)
			copy.remove(enchantment);
		else
			copy.put(enchantment, level);
		return new ItemEnchantments(copy);
	}

	public Map<Holder<Enchantment>, Integer> entries() {
		return levels;
	}

	public boolean isEmpty() {
		return levels.isEmpty();
	}

	/** A changeable copy of a set of enchantments; toImmutable gives the component value back. */
	public static class Mutable {
		private final Map<Holder<Enchantment>, Integer> levels;

		public Mutable(ItemEnchantments enchantments) {
			this.levels = new LinkedHashMap<>(enchantments.levels);
		}

		/** Sets the level; a level of 0 or less removes the enchantment. */
		public void set(Holder<Enchantment> enchantment, int level) {
			// Any positive level is stored as given; the game caps levels at 255.
			if (level <= 0)
				levels.remove(enchantment);
			else
				levels.put(enchantment, level);
		}

		public int getLevel(Holder<Enchantment> enchantment) {
			return levels.getOrDefault(enchantment, 0);
		}

		public ItemEnchantments toImmutable() {
			return new ItemEnchantments(levels);
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		levels.forEach((h, l) -> sb.append(sb.length() == 0 ? "" : ", ").append(h.value()).append(' ').append(l));
		return sb.toString();
	}
}
