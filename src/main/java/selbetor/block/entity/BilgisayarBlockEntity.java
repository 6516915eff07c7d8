package selbetor.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import selbetor.init.SelbeTorModBlockEntities;

/**
 * The computer's inventory: 171 slots behind every computer page that shows items (shops, phone
 * page, item cases), each page reaching its own slot numbers through the item-handler capability.
 * The slots are a shop window: they are saved as an Items list, so `data merge block` reaches
 * them, and nothing is handed back when the computer breaks.
 */
public class BilgisayarBlockEntity extends BlockEntity implements Container {
	/**
	 * The size is fixed, so page slot numbers must stay below 171. Saved slot numbers go into a
	 * byte and are read back as 0-255, so 0-170 fit.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.withSize(171, ItemStack.EMPTY);

	public BilgisayarBlockEntity(BlockPos position, BlockState state) {
		super(SelbeTorModBlockEntities.BILGISAYAR.get(), position, state);
	}

	@Override
	public void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.loadAdditional(compound, lookupProvider);
		// A loaded Items list replaces the whole inventory: slots it does not name end up empty.
		this.stacks.clear();
		// Entries naming slot 171 or higher are skipped.
		ContainerHelper.loadAllItems(compound, this.stacks, lookupProvider);
	}

	@Override
	public void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.saveAdditional(compound, lookupProvider);
		// Empty slots are left out of the saved Items list.
		ContainerHelper.saveAllItems(compound, this.stacks, lookupProvider);
	}

	@Override
	public int getContainerSize() {
		return stacks.size();
	}

	@Override
	public boolean isEmpty() {
		for (ItemStack itemstack : this.stacks)
			if (!itemstack.isEmpty())
				return false;
		return true;
	}

	@Override
	public ItemStack getItem(int slot) {
		return this.stacks.get(slot);
	}

	@Override
	public ItemStack removeItem(int slot, int amount) {
		ItemStack itemstack = ContainerHelper.removeItem(this.stacks, slot, amount);
		// Only a removal that took something marks the block entity changed.
		if (!itemstack.isEmpty())
			this.setChanged();
		return itemstack;
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		// Takes the whole stack without marking the block entity changed.
		return ContainerHelper.takeItem(this.stacks, slot);
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		this.stacks.set(slot, stack);
		// Marks the block entity changed on every set, even for an empty stack. The stack is
		// stored as given, with no size check.
		this.setChanged();
	}

	@Override
	public boolean stillValid(Player player) {
		// This container never reports a player as out of reach.
		return true;
	}

	@Override
	public void clearContent() {
		// Empties every slot without marking the block entity changed.
		this.stacks.clear();
	}
}
