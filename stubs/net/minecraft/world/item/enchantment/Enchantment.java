// Stand-in for the game's Enchantment (net.minecraft.world.item.enchantment); not the game's code.
package net.minecraft.world.item.enchantment;

public final class Enchantment {
	private final String name;

	public Enchantment(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
