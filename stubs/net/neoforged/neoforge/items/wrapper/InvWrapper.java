// Stand-in for NeoForge's InvWrapper (net.neoforged.neoforge.items.wrapper); not NeoForge's code.
package net.neoforged.neoforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.neoforged.neoforge.items.ItemStackHandler;

public class InvWrapper implements IItemHandlerModifiable {
	private final Container inv;

	public InvWrapper(Container inv) {
		this.inv = inv;
	}

	@Override
	public int getSlots() {
		return inv.getContainerSize();
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return inv.getItem(slot);
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		inv.setItem(slot, stack);
		inv.setChanged();
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		return new Delegate(this).insertItem(slot, stack, simulate);
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		return new Delegate(this).extractItem(slot, amount, simulate);
	}

	@Override
	public int getSlotLimit(int slot) {
		return inv.getMaxStackSize();
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		// Always true in this stub; NeoForge's InvWrapper asks the container's canPlaceItem.
		return true;
	}

	private static final class Delegate extends ItemStackHandler {
		private final InvWrapper wrapper;

		Delegate(InvWrapper wrapper) {
			super(0);
			this.wrapper = wrapper;
		}

		@Override
		public int getSlots() {
			return wrapper.getSlots();
		}

		@Override
		public ItemStack getStackInSlot(int slot) {
			return wrapper.getStackInSlot(slot);
		}

		@Override
		public void setStackInSlot(int slot, ItemStack stack) {
			wrapper.setStackInSlot(slot, stack);
		}
	}
}
