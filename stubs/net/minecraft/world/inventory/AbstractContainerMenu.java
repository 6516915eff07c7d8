// Stand-in for the game's AbstractContainerMenu (net.minecraft.world.inventory); not the game's code.
// A menu keeps its slots; broadcastChanges sends changed slots to the client copy of the menu.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> slots = NonNullList.create();
	private final List<ItemStack> remoteSlots = new ArrayList<>();
	@Nullable
	private final MenuType<?> menuType;
	public final int containerId;
	@Nullable
	private ServerPlayer synchronizer;

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() {
		if (menuType == null)
			throw new UnsupportedOperationException("Unable to construct this menu by type");
		return menuType;
	}

	protected Slot addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
		remoteSlots.add(ItemStack.EMPTY);
		return slot;
	}

	public Slot getSlot(int index) {
		return slots.get(index);
	}

	/** Set by the server when the menu opens for a player; changes go to that player's client. */
	public void setSynchronizer(ServerPlayer player) {
		this.synchronizer = player;
		broadcastChanges();
	}

	/**
	 * Only slots are compared; the game also syncs the carried stack and data values.
	 */
	public void broadcastChanges() {
		for (int i = 0; i < slots.size(); i++) {
			ItemStack now = slots.get(i).getItem();
			if (!ItemStack.matches(now, remoteSlots.get(i))) {
				ItemStack copy = now.copy();
				remoteSlots.set(i, copy);
				if (synchronizer != null)
					synchronizer.sendSlotChange(containerId, i, copy.copy());
			}
		}
	}

	/** Applies a slot change that arrived from the server. */
	public void setItem(int index, ItemStack stack) {
		if (index < slots.size())
			slots.get(index).set(stack);
	}

	public abstract boolean stillValid(Player player);

	public abstract ItemStack quickMoveStack(Player player, int index);

	public void removed(Player player) {
	}
}
