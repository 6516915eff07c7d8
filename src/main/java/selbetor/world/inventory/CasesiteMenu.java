/*
 * Shows six locked slots of the item handler belonging to the opened block, at handler indices 45
 * to 50. The constructor reads the block position, keeps a private 171-slot handler as fallback,
 * and replaces it with the block's handler when the block at that position offers one. Every slot
 * refuses both pickup and placement, so the screen only displays stacks that other code puts into
 * the handler.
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

public class CasesiteMenu extends AbstractContainerMenu implements SelbeTorModMenus.MenuAccessor {
	public final Map<String, Object> menuState = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	/**
	 * Either the block's item handler or the 171-slot fallback; all six slots are built on
	 * whichever one is set before they are created.
	 */
	private IItemHandler internal;
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public CasesiteMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(SelbeTorModMenus.CASESITE.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		// Created first so the slots always have a handler, even when the buffer is null or the
		// block has no capability.
		this.internal = new ItemStackHandler(171);
		BlockPos pos = null;
		if (extraData != null) {
			pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
		// The lookup is skipped without a position, and a null result keeps the fallback.
		if (pos != null) {
			IItemHandler cap = this.world.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
			if (cap != null)
				this.internal = cap;
		}
		// Slots 45 to 49 form one row at y 168, starting at x 45 and stepping 18: 45, 63, 81, 99,
		// 117.
		this.customSlots.put(45, this.addSlot(new SlotItemHandler(internal, 45, 45, 168) {
			// Returning false from mayPickup and mayPlace makes the slot read-only for the player.
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(46, this.addSlot(new SlotItemHandler(internal, 46, 63, 168) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(47, this.addSlot(new SlotItemHandler(internal, 47, 81, 168) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(48, this.addSlot(new SlotItemHandler(internal, 48, 99, 168) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(49, this.addSlot(new SlotItemHandler(internal, 49, 117, 168) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		// Slot 50 sits apart, above the row at 79, 130.
		this.customSlots.put(50, this.addSlot(new SlotItemHandler(internal, 50, 79, 130) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
	}

	/**
	 * Always true, so this check never closes the menu when the player walks away from the block.
	 */
	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	/**
	 * Shift-click returns an empty stack, so no stack leaves the locked slots through it.
	 */
	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		return ItemStack.EMPTY;
	}

	/**
	 * Read-only view of the six slots, keyed by their handler index 45 to 50.
	 */
	@Override
	public Map<Integer, Slot> getSlots() {
		return Collections.unmodifiableMap(customSlots);
	}

	@Override
	public Map<String, Object> getMenuState() {
		return menuState;
	}
}
