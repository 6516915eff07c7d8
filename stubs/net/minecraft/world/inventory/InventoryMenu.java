// Stand-in for the game's InventoryMenu (net.minecraft.world.inventory); not the game's code.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends AbstractContainerMenu {
	private final CraftingContainer craftSlots = new Crafting();
	public final Player owner;

	public InventoryMenu(Inventory inventory, boolean active, Player owner) {
		// Ignores inventory and active, adding no slots; the game's menu adds the player's slots.
		super(null, 0);
		this.owner = owner;
	}

	public CraftingContainer getCraftSlots() {
		return craftSlots;
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		return ItemStack.EMPTY;
	}

	private static class Crafting extends SimpleContainer implements CraftingContainer {
		Crafting() {
			super(4);
		}
	}
}
