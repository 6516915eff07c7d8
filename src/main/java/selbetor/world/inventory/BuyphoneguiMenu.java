/*
 * Builds a menu with one locked display slot, showing slot 44 of the item handler at the opened
 * block position. The constructor starts from a private 171-slot handler and swaps in the block's
 * own handler when one exists. It adds the slot and then runs SpopenedProcedure with the level and
 * player, so that procedure sees a fully built menu.
 */
package selbetor.world.inventory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

import selbetor.init.SelbeTorModMenus;
import selbetor.procedures.SpopenedProcedure;

public class BuyphoneguiMenu extends AbstractContainerMenu implements SelbeTorModMenus.MenuAccessor {
	public final Map<String, Object> menuState = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	/**
	 * Source of the displayed stack: either the block's item handler or the fallback created in
	 * the constructor.
	 */
	private IItemHandler internal;
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public BuyphoneguiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(SelbeTorModMenus.BUYPHONEGUI.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		// Fallback store with 171 empty slots, kept when there is no position or the block exposes
		// no handler.
		this.internal = new ItemStackHandler(171);
		BlockPos pos = null;
		if (extraData != null) {
			pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
		// Only a position read from the buffer can replace the fallback; a null capability leaves
		// it in place.
		if (pos != null) {
			IItemHandler cap = this.world.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
			if (cap != null)
				this.internal = cap;
		}
		// Draws handler slot 44 at screen position 50, 60; both overrides return false, so the
		// player can neither take its stack nor put one in.
		this.customSlots.put(44, this.addSlot(new SlotItemHandler(internal, 44, 50, 60) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		// Runs last in the constructor, after the slot is registered.
		SpopenedProcedure.execute(world, entity);
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	/**
	 * Shift-click moves nothing, so the locked slot cannot be emptied that way either.
	 */
	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		return ItemStack.EMPTY;
	}

	@Override
	public Map<Integer, Slot> getSlots() {
		return Collections.unmodifiableMap(customSlots);
	}

	@Override
	public Map<String, Object> getMenuState() {
		return menuState;
	}
}
