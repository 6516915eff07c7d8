/*
 * Empties a fixed run of twenty slots, indices 71 through 90, in the menu that a player currently
 * has open. Each index has its own block that re-tests the entity and its open menu, writes an
 * empty stack into that slot and then broadcasts the menu's changes. These are the same indices
 * that SemjiCreateThisGUIIsOpenedProcedure fills with preset stacks, so running the opened
 * procedure and then this one leaves those slots blank again. An entity that is not a player, or a
 * player whose open menu does not implement MenuAccessor, is left untouched.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import selbetor.init.SelbeTorModMenus.MenuAccessor;

public class SemjiCreateThisGUIIsClosedProcedure {
	/**
	 * Takes no world or position. Everything it changes is reached through the entity's current
	 * container menu, which each block reads afresh.
	 */
	public static void execute(Entity entity) {
		// A null entity ends the call before any pattern match, so no slot is cleared.
		if (entity == null)
			return;
		// The test only requires that the open menu implement MenuAccessor, not that it be one
		// particular screen. Slot indices are therefore looked up in whichever such menu is open,
		// and index 90 in the last block is the highest slot this method touches.
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(71).set(ItemStack.EMPTY);
			// Pushes the emptied slot to the menu's listeners right after the write. Because this
			// call sits inside every block, changes go out one slot at a time in index order
			// rather than once at the end.
			_plrClosed.containerMenu.broadcastChanges();
		}
		// Repeats the same player and menu test for slot 72. Each later block does the same, with
		// the index rising by one per block.
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(72).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(73).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(74).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		// Slot 75 is the fifth of the twenty indices cleared.
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(75).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(76).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(77).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(78).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(79).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		// Slot 80 is the tenth index cleared, and ten blocks remain after this one.
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(80).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(81).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(82).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(83).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(84).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(85).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(86).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(87).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(88).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(89).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		// The last block clears slot 90, which closes the range 71 to 90: 90 - 71 + 1 = 20 slots.
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(90).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
	}
}
