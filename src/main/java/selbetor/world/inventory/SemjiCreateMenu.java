/*
 * Builds a display-only menu showing twenty item slots, handler indices 71 to 90, in a grid four
 * columns wide and five rows tall; players can neither take items from them nor put items into
 * them. The constructor reads a block position from the extra data. It backs the slots with that
 * block's item handler capability if one exists, and otherwise with a fresh 171-slot handler. It
 * then records each slot in customSlots under its handler index and finally runs the opened
 * procedure. Closing the menu runs the closed procedure once the base class has finished its own
 * close handling.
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
import selbetor.procedures.SemjiCreateThisGUIIsClosedProcedure;
import selbetor.procedures.SemjiCreateThisGUIIsOpenedProcedure;

public class SemjiCreateMenu extends AbstractContainerMenu implements SelbeTorModMenus.MenuAccessor {
	public final Map<String, Object> menuState = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	/**
	 * Starts as a local handler and is swapped for the block's own handler when the capability
	 * lookup succeeds.
	 */
	private IItemHandler internal;
	/**
	 * Keys are handler slot indices 71 to 90, not menu positions; addSlot gives the slots menu
	 * indices in insertion order, so handler slot 71 is menu slot 0.
	 */
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public SemjiCreateMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(SelbeTorModMenus.SEMJI_CREATE.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		// A fresh handler with 171 slots covers indices 0 to 170, so 71 to 90 are in range; it
		// starts empty.
		this.internal = new ItemStackHandler(171);
		BlockPos pos = null;
		// With no extra data, pos stays null, the capability lookup is skipped and the local
		// handler is kept.
		if (extraData != null) {
			pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
		if (pos != null) {
			// A null side context asks for the block's handler without naming a face.
			IItemHandler cap = this.world.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
			// If the block exposes no item handler, the fallback handler from above stays in use.
			if (cap != null)
				this.internal = cap;
		}
		// Columns sit 60 pixels apart starting at x=10 and rows 31 pixels apart starting at y=80.
		// For example, handler slot 77 is offset 6 from 71, giving column 6/5=1 (x=70) and row
		// 6%5=1 (y=111), which matches its entry below.
		this.customSlots.put(71, this.addSlot(new SlotItemHandler(internal, 71, 10, 80) {
			// Refusing pickup keeps the player from taking the stack shown in this slot.
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			// Refusing placement stops items from being dropped or inserted into the slot.
			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(72, this.addSlot(new SlotItemHandler(internal, 72, 10, 111) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(73, this.addSlot(new SlotItemHandler(internal, 73, 10, 142) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(74, this.addSlot(new SlotItemHandler(internal, 74, 10, 173) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(75, this.addSlot(new SlotItemHandler(internal, 75, 10, 204) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(76, this.addSlot(new SlotItemHandler(internal, 76, 70, 80) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(77, this.addSlot(new SlotItemHandler(internal, 77, 70, 111) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(78, this.addSlot(new SlotItemHandler(internal, 78, 70, 142) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(79, this.addSlot(new SlotItemHandler(internal, 79, 70, 173) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(80, this.addSlot(new SlotItemHandler(internal, 80, 70, 204) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(81, this.addSlot(new SlotItemHandler(internal, 81, 130, 80) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(82, this.addSlot(new SlotItemHandler(internal, 82, 130, 111) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(83, this.addSlot(new SlotItemHandler(internal, 83, 130, 142) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(84, this.addSlot(new SlotItemHandler(internal, 84, 130, 173) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(85, this.addSlot(new SlotItemHandler(internal, 85, 130, 204) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(86, this.addSlot(new SlotItemHandler(internal, 86, 190, 80) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(87, this.addSlot(new SlotItemHandler(internal, 87, 190, 111) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(88, this.addSlot(new SlotItemHandler(internal, 88, 190, 142) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(89, this.addSlot(new SlotItemHandler(internal, 89, 190, 173) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		// Last slot: offset 19 gives column 3 (x=190) and row 4 (y=204), and it becomes menu slot
		// 19.
		this.customSlots.put(90, this.addSlot(new SlotItemHandler(internal, 90, 190, 204) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		// Runs only after all twenty slots are registered, passing the level and the player stored
		// above.
		SemjiCreateThisGUIIsOpenedProcedure.execute(world, entity);
	}

	@Override
	public boolean stillValid(Player player) {
		// Stays open regardless of the player's distance or whether the block still exists.
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		// Shift-click moves nothing, which matches slots that refuse every pickup and placement.
		return ItemStack.EMPTY;
	}

	@Override
	public void removed(Player playerIn) {
		// The base class finishes its close handling before the closed procedure runs.
		super.removed(playerIn);
		// The procedure gets the player stored at construction, not the playerIn argument.
		SemjiCreateThisGUIIsClosedProcedure.execute(entity);
	}

	@Override
	public Map<Integer, Slot> getSlots() {
		// Read-only view keyed by handler index; for example, get(71) returns the top-left slot.
		return Collections.unmodifiableMap(customSlots);
	}

	@Override
	public Map<String, Object> getMenuState() {
		// Returns the live map, so changes made by callers persist on this menu.
		return menuState;
	}
}
