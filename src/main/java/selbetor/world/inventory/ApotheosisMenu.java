/*
 * Shows twenty display-only item slots for the Apotheosis page. They are read from the item
 * handler of the block at the opened position or, when none is found, from a 171-slot handler
 * owned by this menu. Slots use handler indexes 111 to 130 and sit in four columns (x 10, 70, 130,
 * 190) of five rows (y 80 to 204, 31 apart). Construction adds all the slots and then runs
 * ApotheosisThisGUIIsOpenedProcedure; closing runs ApotheosisThisGUIIsClosedProcedure. Procedures
 * find the slots through getSlots by handler index, not by menu slot number.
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
import selbetor.procedures.ApotheosisThisGUIIsClosedProcedure;
import selbetor.procedures.ApotheosisThisGUIIsOpenedProcedure;

public class ApotheosisMenu extends AbstractContainerMenu implements SelbeTorModMenus.MenuAccessor {
	public final Map<String, Object> menuState = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	/**
	 * Indexes 111 to 130 are read from this handler, so whichever handler ends up here needs at
	 * least 131 slots; the 171-slot fallback covers that.
	 */
	private IItemHandler internal;
	/**
	 * Keyed by handler index: key 111 holds menu slot 0 and key 130 holds menu slot 19.
	 */
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public ApotheosisMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(SelbeTorModMenus.APOTHEOSIS.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		// This fallback is kept only when no block handler turns up; its contents belong to this
		// menu instance alone.
		this.internal = new ItemStackHandler(171);
		BlockPos pos = null;
		if (extraData != null) {
			pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
		if (pos != null) {
			// A null direction asks the block for its handler without naming a face.
			IItemHandler cap = this.world.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
			if (cap != null)
				this.internal = cap;
		}
		// First column, first row: handler index 111, drawn at (10, 80). Both overrides return
		// false, so a player can neither take nor insert here; only code writing to the handler
		// changes what the slot shows.
		this.customSlots.put(111, this.addSlot(new SlotItemHandler(internal, 111, 10, 80) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(112, this.addSlot(new SlotItemHandler(internal, 112, 10, 111) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(113, this.addSlot(new SlotItemHandler(internal, 113, 10, 142) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(114, this.addSlot(new SlotItemHandler(internal, 114, 10, 173) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(115, this.addSlot(new SlotItemHandler(internal, 115, 10, 204) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		// The second column starts at x 70 with the same five rows, using indexes 116 to 120.
		this.customSlots.put(116, this.addSlot(new SlotItemHandler(internal, 116, 70, 80) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(117, this.addSlot(new SlotItemHandler(internal, 117, 70, 111) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(118, this.addSlot(new SlotItemHandler(internal, 118, 70, 142) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(119, this.addSlot(new SlotItemHandler(internal, 119, 70, 173) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(120, this.addSlot(new SlotItemHandler(internal, 120, 70, 204) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		// Third column at x 130, indexes 121 to 125.
		this.customSlots.put(121, this.addSlot(new SlotItemHandler(internal, 121, 130, 80) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(122, this.addSlot(new SlotItemHandler(internal, 122, 130, 111) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(123, this.addSlot(new SlotItemHandler(internal, 123, 130, 142) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(124, this.addSlot(new SlotItemHandler(internal, 124, 130, 173) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(125, this.addSlot(new SlotItemHandler(internal, 125, 130, 204) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		// Fourth column at x 190, indexes 126 to 130.
		this.customSlots.put(126, this.addSlot(new SlotItemHandler(internal, 126, 190, 80) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(127, this.addSlot(new SlotItemHandler(internal, 127, 190, 111) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(128, this.addSlot(new SlotItemHandler(internal, 128, 190, 142) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(129, this.addSlot(new SlotItemHandler(internal, 129, 190, 173) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(130, this.addSlot(new SlotItemHandler(internal, 130, 190, 204) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		// Runs after all twenty slots are registered, so the procedure can already reach them
		// through getSlots.
		ApotheosisThisGUIIsOpenedProcedure.execute(world, x, y, z, entity);
	}

	@Override
	public boolean stillValid(Player player) {
		// Never invalid, so distance from the block does not close the page through this check.
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		// The slots are display-only, so shift-click moves nothing.
		return ItemStack.EMPTY;
	}

	@Override
	public void removed(Player playerIn) {
		// Base cleanup runs first, so a stack the player is carrying is dealt with before the
		// closed procedure acts.
		super.removed(playerIn);
		// Only the player is passed on; the stored position is not.
		ApotheosisThisGUIIsClosedProcedure.execute(entity);
	}

	@Override
	public Map<Integer, Slot> getSlots() {
		// Read-only view: callers cannot add or remove entries, though the Slot objects inside
		// stay live.
		return Collections.unmodifiableMap(customSlots);
	}

	@Override
	public Map<String, Object> getMenuState() {
		// Returns the live map itself, so values callers put in stay visible to later reads for as
		// long as this menu exists.
		return menuState;
	}
}
