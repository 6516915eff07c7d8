/*
 * Builds a locked menu that displays twenty item slots, handler indices 131 to 150, in a
 * four-column, five-row grid. A block position read from extra data selects the block whose item
 * handler capability backs the slots; without one, a new 171-slot handler is used. Each slot goes
 * into customSlots under its handler index, and the opened procedure runs once construction is
 * done. Removal runs the base close handling and then the closed procedure.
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
import selbetor.procedures.SemjiMekanismThisGUIIsClosedProcedure;
import selbetor.procedures.SemjiMekanismThisGUIIsOpenedProcedure;

public class SemjiMekanismMenu extends AbstractContainerMenu implements SelbeTorModMenus.MenuAccessor {
	public final Map<String, Object> menuState = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	/**
	 * The item source behind all twenty slots; it is swapped for the block's handler when the
	 * capability exists.
	 */
	private IItemHandler internal;
	/**
	 * Keyed by handler indices 131 to 150; addSlot numbers the slots 0 to 19 in the order added,
	 * so handler 131 is menu slot 0.
	 */
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public SemjiMekanismMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(SelbeTorModMenus.SEMJI_MEKANISM.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		// 171 slots reach index 170, so the highest index used here, 150, is in range; the handler
		// starts empty.
		this.internal = new ItemStackHandler(171);
		BlockPos pos = null;
		// If extraData is null, pos stays null and the capability lookup below is skipped.
		if (extraData != null) {
			pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
		if (pos != null) {
			// A null context requests the block's handler without choosing a side.
			IItemHandler cap = this.world.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
			// A block with no item handler leaves the fresh fallback in place.
			if (cap != null)
				this.internal = cap;
		}
		// Offsets from 131 fill five rows per column: x=10+60*column and y=80+31*row. For example,
		// handler slot 143 is offset 12, giving column 2 (x=130) and row 2 (y=142).
		this.customSlots.put(131, this.addSlot(new SlotItemHandler(internal, 131, 10, 80) {
			// Returning false blocks the player from taking the stack out.
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			// Returning false blocks all insertion into the slot.
			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(132, this.addSlot(new SlotItemHandler(internal, 132, 10, 111) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(133, this.addSlot(new SlotItemHandler(internal, 133, 10, 142) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(134, this.addSlot(new SlotItemHandler(internal, 134, 10, 173) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(135, this.addSlot(new SlotItemHandler(internal, 135, 10, 204) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(136, this.addSlot(new SlotItemHandler(internal, 136, 70, 80) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(137, this.addSlot(new SlotItemHandler(internal, 137, 70, 111) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(138, this.addSlot(new SlotItemHandler(internal, 138, 70, 142) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(139, this.addSlot(new SlotItemHandler(internal, 139, 70, 173) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(140, this.addSlot(new SlotItemHandler(internal, 140, 70, 204) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(141, this.addSlot(new SlotItemHandler(internal, 141, 130, 80) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(142, this.addSlot(new SlotItemHandler(internal, 142, 130, 111) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(143, this.addSlot(new SlotItemHandler(internal, 143, 130, 142) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(144, this.addSlot(new SlotItemHandler(internal, 144, 130, 173) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(145, this.addSlot(new SlotItemHandler(internal, 145, 130, 204) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(146, this.addSlot(new SlotItemHandler(internal, 146, 190, 80) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(147, this.addSlot(new SlotItemHandler(internal, 147, 190, 111) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(148, this.addSlot(new SlotItemHandler(internal, 148, 190, 142) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(149, this.addSlot(new SlotItemHandler(internal, 149, 190, 173) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		// Last slot: offset 19 gives column 3, row 4 (x=190, y=204), and it is menu slot 19.
		this.customSlots.put(150, this.addSlot(new SlotItemHandler(internal, 150, 190, 204) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		// Called after the twenty slots are registered, with the level and player stored at the
		// top of the constructor.
		SemjiMekanismThisGUIIsOpenedProcedure.execute(world, entity);
	}

	@Override
	public boolean stillValid(Player player) {
		// True for every player, whatever their distance from the block.
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		// Shift-click transfers return EMPTY, consistent with slots that allow no movement.
		return ItemStack.EMPTY;
	}

	@Override
	public void removed(Player playerIn) {
		// The base removal handling runs before the closed procedure.
		super.removed(playerIn);
		// Receives the constructor's player, not playerIn.
		SemjiMekanismThisGUIIsClosedProcedure.execute(entity);
	}

	@Override
	public Map<Integer, Slot> getSlots() {
		// Read-only view keyed by handler index; for example, get(131) returns the top-left slot.
		return Collections.unmodifiableMap(customSlots);
	}

	@Override
	public Map<String, Object> getMenuState() {
		// Hands out the live map, so any changes made by callers stay with this menu.
		return menuState;
	}
}
