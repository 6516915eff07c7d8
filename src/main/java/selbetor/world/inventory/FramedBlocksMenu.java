/*
 * Shows a locked four-column, five-row grid of item handler slots 151 to 170 from the block at the
 * opened position. The constructor reads the position, creates a private 171-slot fallback handler
 * and replaces it with the block's own handler when the block has one. It then adds the twenty
 * slots in column order and runs the opened procedure. The closing procedure runs in removed once
 * the base class has finished its own cleanup. No slot accepts pickup or placement, so the grid
 * only displays stacks placed in the handler by other code.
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
import selbetor.procedures.FramedThisGUIIsClosedProcedure;
import selbetor.procedures.FramedThisGUIIsOpenedProcedure;

public class FramedBlocksMenu extends AbstractContainerMenu implements SelbeTorModMenus.MenuAccessor {
	public final Map<String, Object> menuState = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	/**
	 * Handler behind all twenty slots, fixed before the first slot is created.
	 */
	private IItemHandler internal;
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public FramedBlocksMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(SelbeTorModMenus.FRAMED_BLOCKS.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		// 171 slots reach index 170, the highest slot this menu shows; kept when there is no
		// position or no block capability.
		this.internal = new ItemStackHandler(171);
		BlockPos pos = null;
		if (extraData != null) {
			pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
		// A null capability, or a null position from a missing buffer, leaves the fallback in
		// place.
		if (pos != null) {
			IItemHandler cap = this.world.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
			if (cap != null)
				this.internal = cap;
		}
		// Slots go down each column in steps of 31 from y 80: 80, 111, 142, 173, 204. Columns
		// start at x 10, 70, 130 and 190, so index 151 + 5 × column + row gives the handler slot;
		// for example column 2, row 3 is 151 + 10 + 3 = 164 at 130, 173.
		this.customSlots.put(151, this.addSlot(new SlotItemHandler(internal, 151, 10, 80) {
			// Both overrides return false, so the player can neither take this stack nor put one
			// here.
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(152, this.addSlot(new SlotItemHandler(internal, 152, 10, 111) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(153, this.addSlot(new SlotItemHandler(internal, 153, 10, 142) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(154, this.addSlot(new SlotItemHandler(internal, 154, 10, 173) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(155, this.addSlot(new SlotItemHandler(internal, 155, 10, 204) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		// Second column, x 70, handler slots 156 to 160.
		this.customSlots.put(156, this.addSlot(new SlotItemHandler(internal, 156, 70, 80) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(157, this.addSlot(new SlotItemHandler(internal, 157, 70, 111) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(158, this.addSlot(new SlotItemHandler(internal, 158, 70, 142) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(159, this.addSlot(new SlotItemHandler(internal, 159, 70, 173) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(160, this.addSlot(new SlotItemHandler(internal, 160, 70, 204) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		// Third column, x 130, handler slots 161 to 165.
		this.customSlots.put(161, this.addSlot(new SlotItemHandler(internal, 161, 130, 80) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(162, this.addSlot(new SlotItemHandler(internal, 162, 130, 111) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(163, this.addSlot(new SlotItemHandler(internal, 163, 130, 142) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(164, this.addSlot(new SlotItemHandler(internal, 164, 130, 173) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(165, this.addSlot(new SlotItemHandler(internal, 165, 130, 204) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		// Fourth column, x 190, handler slots 166 to 170.
		this.customSlots.put(166, this.addSlot(new SlotItemHandler(internal, 166, 190, 80) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(167, this.addSlot(new SlotItemHandler(internal, 167, 190, 111) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(168, this.addSlot(new SlotItemHandler(internal, 168, 190, 142) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(169, this.addSlot(new SlotItemHandler(internal, 169, 190, 173) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(170, this.addSlot(new SlotItemHandler(internal, 170, 190, 204) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		// Runs after all twenty slots are registered, with the level and the opening player.
		FramedThisGUIIsOpenedProcedure.execute(world, entity);
	}

	/**
	 * Always true, so this validity check never closes the menu.
	 */
	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	/**
	 * Shift-click returns an empty stack, so nothing is moved out of the locked grid.
	 */
	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		return ItemStack.EMPTY;
	}

	/**
	 * Base cleanup runs first, then the closing procedure gets the player who opened the menu, not
	 * the playerIn argument.
	 */
	@Override
	public void removed(Player playerIn) {
		super.removed(playerIn);
		FramedThisGUIIsClosedProcedure.execute(entity);
	}

	/**
	 * Unmodifiable view of the twenty grid slots, keyed by handler index 151 to 170.
	 */
	@Override
	public Map<Integer, Slot> getSlots() {
		return Collections.unmodifiableMap(customSlots);
	}

	/**
	 * Same mutable map for every caller.
	 */
	@Override
	public Map<String, Object> getMenuState() {
		return menuState;
	}
}
