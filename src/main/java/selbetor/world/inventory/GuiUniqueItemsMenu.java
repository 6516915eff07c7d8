/*
 * Shows four locked slots of an item held in the player's hand. The constructor reads a block
 * position and, if exactly one more byte remains in the buffer, reads it as a hand selector and
 * uses that hand's item handler. Otherwise a private four-slot handler stays in use. After adding
 * the slots it runs the opened procedure; removed runs the closing procedure after base cleanup.
 * Neither slot override lets the player take or place stacks.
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
import selbetor.procedures.GuiUniqueItemsThisGUIIsClosedProcedure;
import selbetor.procedures.GuiUniqueItemsThisGUIIsOpenedProcedure;

public class GuiUniqueItemsMenu extends AbstractContainerMenu implements SelbeTorModMenus.MenuAccessor {
	public final Map<String, Object> menuState = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	/**
	 * Either the held item's handler or the four-slot fallback; the slots bind to whichever is set
	 * when they are created.
	 */
	private IItemHandler internal;
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public GuiUniqueItemsMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(SelbeTorModMenus.GUI_UNIQUE_ITEMS.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		// Four slots cover indices 0 to 3, the ones this menu shows; kept when no hand byte is
		// sent or the item has no handler.
		this.internal = new ItemStackHandler(4);
		BlockPos pos = null;
		if (extraData != null) {
			pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
			// A single readable byte left after the position is taken as the hand; with zero or
			// several bytes left the hand is ignored.
			if (extraData.readableBytes() == 1) {
				byte hand = extraData.readByte();
				// 0 selects the main hand; any other value selects the offhand.
				ItemStack itemstack = hand == 0 ? this.entity.getMainHandItem() : this.entity.getOffhandItem();
				IItemHandler cap = itemstack.getCapability(Capabilities.ItemHandler.ITEM);
				if (cap != null)
					this.internal = cap;
			}
		}
		// One row at y 98 with x 269, 300, 330 and 359 for handler slots 0 to 3.
		this.customSlots.put(0, this.addSlot(new SlotItemHandler(internal, 0, 269, 98) {
			// Returning false from both methods makes the slot display-only.
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(1, this.addSlot(new SlotItemHandler(internal, 1, 300, 98) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(2, this.addSlot(new SlotItemHandler(internal, 2, 330, 98) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(3, this.addSlot(new SlotItemHandler(internal, 3, 359, 98) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		// Runs once all four slots are in place.
		GuiUniqueItemsThisGUIIsOpenedProcedure.execute(world, entity);
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		return ItemStack.EMPTY;
	}

	/**
	 * super.removed runs before the closing procedure, which gets the opening player.
	 */
	@Override
	public void removed(Player playerIn) {
		super.removed(playerIn);
		GuiUniqueItemsThisGUIIsClosedProcedure.execute(entity);
	}

	/**
	 * Read-only view of the four slots keyed 0 to 3.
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
