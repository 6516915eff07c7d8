/*
 * Fills twenty fixed slots of the player's open mod menu, indices 51 through 70 in order, with
 * preset redstone-related stacks, each at a set count. The single static execute method hands all
 * of the work to SelbeTorMod.queueServerWork with a delay argument of 2, so the slots are written
 * from that queued task and not during the call itself. Inside the task, each of the twenty blocks
 * repeats the same steps: confirm the entity is a Player, confirm its current containerMenu
 * implements SelbeTorModMenus.MenuAccessor, overwrite one slot, then broadcast the change. The
 * menu's slot list must hold at least 71 entries, since index 70 is the highest one written.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

import selbetor.SelbeTorMod;
import selbetor.init.SelbeTorModMenus;

public class SemjiRedstoneThisGUIIsOpenedProcedure {
	/**
	 * The entity picks whose open menu is filled; beyond the MenuAccessor test below, nothing
	 * checks which menu type is open.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns here, before any task is queued, so nothing is scheduled at all.
		if (entity == null)
			return;
		// The lambda captures the entity and reads _player.containerMenu only when it runs, so it
		// fills whatever menu the player has open at that moment, not necessarily the one open
		// when execute was called.
		SelbeTorMod.queueServerWork(2, () -> {
			// Each block repeats the instanceof test instead of sharing one check; for a
			// non-Player entity every test is false and the queued task changes nothing.
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				// If the menu open at that point does not implement MenuAccessor, this slot is
				// left untouched and the next block tries again with the same test.
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					// A new stack is built for each slot, so no two slots share one ItemStack
					// instance.
					ItemStack _setstack = new ItemStack(Items.REDSTONE).copy();
					// setCount fixes the quantity outright; here slot 51 ends with exactly 8
					// redstone, whatever it held before.
					_setstack.setCount(8);
					// set replaces the slot's contents rather than merging with them; get(51)
					// throws IndexOutOfBoundsException if the accessor's slot list is shorter than
					// 52.
					_accessor.getSlots().get(51).set(_setstack);
					// broadcastChanges pushes changed slots to the menu's listeners so the client
					// sees the new stack; it runs once per slot, twenty times per task.
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(Blocks.OAK_BUTTON).copy();
					_setstack.setCount(10);
					_accessor.getSlots().get(52).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(Blocks.PISTON).copy();
					_setstack.setCount(2);
					_accessor.getSlots().get(53).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 54 gets a single crafter; a count of 1 is also used for the hopper, daylight
			// detector, slime block, TNT, observer, dispenser, honey block and bell.
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(Blocks.CRAFTER).copy();
					_setstack.setCount(1);
					_accessor.getSlots().get(54).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(Blocks.HOPPER).copy();
					_setstack.setCount(1);
					_accessor.getSlots().get(55).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(Items.REDSTONE_TORCH).copy();
					_setstack.setCount(6);
					_accessor.getSlots().get(56).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(Blocks.LEVER).copy();
					_setstack.setCount(8);
					_accessor.getSlots().get(57).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(Blocks.STICKY_PISTON).copy();
					_setstack.setCount(2);
					_accessor.getSlots().get(58).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(Blocks.DAYLIGHT_DETECTOR).copy();
					_setstack.setCount(1);
					_accessor.getSlots().get(59).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(Blocks.TRAPPED_CHEST).copy();
					_setstack.setCount(2);
					_accessor.getSlots().get(60).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Repeater, like redstone, redstone torch and comparator, is taken from Items rather
			// than Blocks; the ItemStack constructor accepts either because both are ItemLike.
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(Items.REPEATER).copy();
					_setstack.setCount(3);
					_accessor.getSlots().get(61).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(Blocks.STONE_BUTTON).copy();
					_setstack.setCount(6);
					_accessor.getSlots().get(62).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(Blocks.REDSTONE_LAMP).copy();
					_setstack.setCount(2);
					_accessor.getSlots().get(63).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(Blocks.SLIME_BLOCK).copy();
					_setstack.setCount(1);
					_accessor.getSlots().get(64).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(Blocks.TNT).copy();
					_setstack.setCount(1);
					_accessor.getSlots().get(65).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(Items.COMPARATOR).copy();
					_setstack.setCount(3);
					_accessor.getSlots().get(66).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(Blocks.OBSERVER).copy();
					_setstack.setCount(1);
					_accessor.getSlots().get(67).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(Blocks.DISPENSER).copy();
					_setstack.setCount(1);
					_accessor.getSlots().get(68).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(Blocks.HONEY_BLOCK).copy();
					_setstack.setCount(1);
					_accessor.getSlots().get(69).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The last block writes slot 70, completing the run from 51 to 70 with one slot per
			// block and no gaps.
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof SelbeTorModMenus.MenuAccessor _accessor) {
					ItemStack _setstack = new ItemStack(Blocks.BELL).copy();
					_setstack.setCount(1);
					_accessor.getSlots().get(70).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		});
	}
}
