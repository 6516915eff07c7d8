/*
 * Builds a locked display menu of twenty item slots, handler indices 91 to 110, arranged four
 * columns across and five rows down. The constructor takes the block position from the extra data.
 * It uses the block's item handler capability when present, or else falls back to a new 171-slot
 * handler. Each slot is stored in customSlots under its handler index before the opened procedure
 * runs. When the menu is removed, the base close handling runs first and then the closed procedure
 * runs for the stored player.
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
import selbetor.procedures.SemjiDelightThisGUIIsClosedProcedure;
import selbetor.procedures.SemjiDelightThisGUIIsOpenedProcedure;

public class SemjiDelightMenu extends AbstractContainerMenu implements SelbeTorModMenus.MenuAccessor {
	public final Map<String, Object> menuState = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	/**
	 * Holds the item source for every slot; it is replaced by the block's handler if the lookup
	 * below finds one.
	 */
	private IItemHandler internal;
	/**
	 * Maps handler indices 91 to 110 to their slots; menu positions are assigned separately by
	 * addSlot, so handler 91 is menu slot 0.
	 */
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public SemjiDelightMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(SelbeTorModMenus.SEMJI_DELIGHT.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		// 171 slots span indices 0 to 170, so 91 to 110 fit; this handler starts with no items.
		this.internal = new ItemStackHandler(171);
		BlockPos pos = null;
		// A null buffer leaves pos null, so the block lookup is skipped and the fresh handler is
		// used.
		if (extraData != null) {
			pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
		if (pos != null) {
			// Asks for the handler of the block at pos with no side specified.
			IItemHandler cap = this.world.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
			// The fallback is replaced only when the block actually provides a handler.
			if (cap != null)
				this.internal = cap;
		}
		// Grid positions follow x=10+60*column and y=80+31*row, taking offsets from 91 in
		// column-major order. For example, handler slot 104 is offset 13, giving column 2 (x=130)
		// and row 3 (y=173).
		this.customSlots.put(91, this.addSlot(new SlotItemHandler(internal, 91, 10, 80) {
			// A false pickup result means the player cannot remove the displayed stack.
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			// A false placement result rejects every item offered to this slot.
			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(92, this.addSlot(new SlotItemHandler(internal, 92, 10, 111) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(93, this.addSlot(new SlotItemHandler(internal, 93, 10, 142) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(94, this.addSlot(new SlotItemHandler(internal, 94, 10, 173) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(95, this.addSlot(new SlotItemHandler(internal, 95, 10, 204) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(96, this.addSlot(new SlotItemHandler(internal, 96, 70, 80) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(97, this.addSlot(new SlotItemHandler(internal, 97, 70, 111) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(98, this.addSlot(new SlotItemHandler(internal, 98, 70, 142) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(99, this.addSlot(new SlotItemHandler(internal, 99, 70, 173) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(100, this.addSlot(new SlotItemHandler(internal, 100, 70, 204) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(101, this.addSlot(new SlotItemHandler(internal, 101, 130, 80) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(102, this.addSlot(new SlotItemHandler(internal, 102, 130, 111) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(103, this.addSlot(new SlotItemHandler(internal, 103, 130, 142) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(104, this.addSlot(new SlotItemHandler(internal, 104, 130, 173) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(105, this.addSlot(new SlotItemHandler(internal, 105, 130, 204) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(106, this.addSlot(new SlotItemHandler(internal, 106, 190, 80) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(107, this.addSlot(new SlotItemHandler(internal, 107, 190, 111) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(108, this.addSlot(new SlotItemHandler(internal, 108, 190, 142) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(109, this.addSlot(new SlotItemHandler(internal, 109, 190, 173) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		// Final slot: offset 19 places it at column 3, row 4 (x=190, y=204), as menu slot 19.
		this.customSlots.put(110, this.addSlot(new SlotItemHandler(internal, 110, 190, 204) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		// Runs last in construction, once every slot exists, and receives the level and the
		// opening player.
		SemjiDelightThisGUIIsOpenedProcedure.execute(world, entity);
	}

	@Override
	public boolean stillValid(Player player) {
		// No proximity or block-existence check, so the menu stays open until it is closed.
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		// With every slot locked, shift-click returns EMPTY and moves nothing.
		return ItemStack.EMPTY;
	}

	@Override
	public void removed(Player playerIn) {
		// Lets the base class complete its removal handling before the custom procedure.
		super.removed(playerIn);
		// Uses the player captured in the constructor rather than the argument passed in.
		SemjiDelightThisGUIIsClosedProcedure.execute(entity);
	}

	@Override
	public Map<Integer, Slot> getSlots() {
		// Unmodifiable view keyed by handler index; for example, get(110) returns the bottom-right
		// slot.
		return Collections.unmodifiableMap(customSlots);
	}

	@Override
	public Map<String, Object> getMenuState() {
		// The same mutable instance is returned each time, so entries written by callers stay on
		// this menu.
		return menuState;
	}
}
