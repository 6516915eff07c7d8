// Stand-in for the game's Container (net.minecraft.world); not the game's code.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
	int getContainerSize();

	boolean isEmpty();

	ItemStack getItem(int slot);

	ItemStack removeItem(int slot, int amount);

	ItemStack removeItemNoUpdate(int slot);

	void setItem(int slot, ItemStack stack);

	default int getMaxStackSize() {
		return 99;
	}

	/**
	 * Both defaults here do nothing or allow all, unlike the game, where every container must
	 * implement setChanged and stillValid.
	 */
	default void setChanged() {
	}

	default boolean stillValid(Player player) {
		return true;
	}

	void clearContent();
}
