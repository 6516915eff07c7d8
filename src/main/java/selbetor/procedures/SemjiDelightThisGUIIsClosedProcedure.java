/*
 * Empties twenty slots, indices 91 through 110, in the menu that a player currently has open. Each
 * index has its own block that re-tests the entity and its open menu, writes an empty stack into
 * the slot and broadcasts the menu's changes. The range starts directly after the 71 to 90 range
 * used by the two SemjiCreate procedures, so none of these writes touch the slots those procedures
 * fill or clear. Entities that are not players, and players whose menu does not implement
 * MenuAccessor, cause no change.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import selbetor.init.SelbeTorModMenus.MenuAccessor;

public class SemjiDelightThisGUIIsClosedProcedure {
	/**
	 * Like SemjiCreateThisGUIIsClosedProcedure, it needs no world. It works only through the
	 * entity's current container menu.
	 */
	public static void execute(Entity entity) {
		// A null entity returns at once, before any slot is looked up.
		if (entity == null)
			return;
		// Only a player whose open menu implements MenuAccessor passes this test. Any other entity
		// also fails every later block, since each block repeats the same check.
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(91).set(ItemStack.EMPTY);
			// The broadcast follows each single write, so listeners learn of each emptied slot in
			// index order.
			_plrClosed.containerMenu.broadcastChanges();
		}
		// From here on each block only moves the index up by one, from 92 onward.
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(92).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(93).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(94).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(95).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		// Slot 96 is the sixth index cleared.
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(96).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(97).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(98).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(99).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(100).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		// Slot 101 starts the second half of the twenty-slot range.
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(101).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(102).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(103).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(104).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(105).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		// Slot 106 is the sixteenth index; four blocks remain after it.
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(106).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(107).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(108).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(109).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
		// The final block clears slot 110. This gives 110 - 91 + 1 = 20 slots in all, the same
		// count as the 71 to 90 range.
		if (entity instanceof Player _plrClosed && _plrClosed.containerMenu instanceof MenuAccessor) {
			((MenuAccessor) _plrClosed.containerMenu).getSlots().get(110).set(ItemStack.EMPTY);
			_plrClosed.containerMenu.broadcastChanges();
		}
	}
}
