// Stand-in for NeoForge's ItemHandlerHelper (net.neoforged.neoforge.items); not NeoForge's code.
package net.neoforged.neoforge.items;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
	/** Puts the stack into the player's inventory and drops what does not fit at the player's feet. */
	public static void giveItemToPlayer(Player player, ItemStack stack) {
		// Unlike NeoForge's giveItemToPlayer, this stub plays no pickup sound when items enter the
		// inventory.
		if (stack.isEmpty())
			return;
		ItemStack rest = stack.copy();
		player.getInventory().add(rest);
		if (!rest.isEmpty() && !player.level().isClientSide()) {
			net.minecraft.world.entity.item.ItemEntity item = new net.minecraft.world.entity.item.ItemEntity(player.level(), player.getX(), player.getY() + 0.5, player.getZ(), rest);
			item.setPickUpDelay(40);
			player.level().addFreshEntity(item);
		}
	}

	static ItemStack insertInto(IItemHandlerModifiable handler, int slot, ItemStack stack, boolean simulate) {
		if (stack.isEmpty() || !handler.isItemValid(slot, stack))
			return stack;
		ItemStack here = handler.getStackInSlot(slot);
		int limit = Math.min(handler.getSlotLimit(slot), stack.getMaxStackSize());
		if (!here.isEmpty()) {
			if (!ItemStack.isSameItemSameComponents(here, stack))
				return stack;
			limit -= here.getCount();
		}
		if (limit <= 0)
			return stack;
		int n = Math.min(limit, stack.getCount());
		if (!simulate)
			handler.setStackInSlot(slot, here.isEmpty() ? stack.copyWithCount(n) : here.copyWithCount(here.getCount() + n));
		return n == stack.getCount() ? ItemStack.EMPTY : stack.copyWithCount(stack.getCount() - n);
	}

	static ItemStack extractFrom(IItemHandlerModifiable handler, int slot, int amount, boolean simulate) {
		ItemStack here = handler.getStackInSlot(slot);
		if (amount <= 0 || here.isEmpty())
			return ItemStack.EMPTY;
		int n = Math.min(amount, here.getCount());
		if (!simulate)
			handler.setStackInSlot(slot, n == here.getCount() ? ItemStack.EMPTY : here.copyWithCount(here.getCount() - n));
		return here.copyWithCount(n);
	}
}
