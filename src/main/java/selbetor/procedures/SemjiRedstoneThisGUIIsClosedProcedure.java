/*
 * Empties twenty slots, indices 51 through 70, of the player's open menu by setting each to
 * ItemStack.EMPTY. execute does all of its work directly within the call, with no queued step.
 * Each of the twenty blocks repeats the same test that the entity is a Player whose current menu
 * implements SelbeTorModMenus.MenuAccessor, then clears one slot and broadcasts the change. A
 * non-player entity, or any other menu type, leaves every slot as it was.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import selbetor.init.SelbeTorModMenus;

public class SemjiRedstoneThisGUIIsClosedProcedure {
	/**
	 * Only the entity is needed, and the slots cleared are fixed, so calling this twice in a row
	 * gives the same result as calling it once.
	 */
	public static void execute(Entity entity) {
		// A null entity returns before any slot is touched.
		if (entity == null)
			return;
		// The cast on the next line relies on this instanceof check against the same containerMenu
		// field. Clearing replaces the stack in slot 51 with ItemStack.EMPTY, and the code itself
		// moves that stack nowhere else.
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _player.containerMenu).getSlots().get(51).set(ItemStack.EMPTY);
			// Each broadcast pushes the just-cleared slot to the client before the next slot is
			// handled.
			_player.containerMenu.broadcastChanges();
		}
		// Each block evaluates its checks anew instead of reusing the first result, so every slot
		// is guarded by its own test.
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _player.containerMenu).getSlots().get(52).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		// Slots 53 through 70 follow in ascending order, one block per slot, with identical logic.
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _player.containerMenu).getSlots().get(53).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _player.containerMenu).getSlots().get(54).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _player.containerMenu).getSlots().get(55).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _player.containerMenu).getSlots().get(56).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _player.containerMenu).getSlots().get(57).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _player.containerMenu).getSlots().get(58).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _player.containerMenu).getSlots().get(59).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _player.containerMenu).getSlots().get(60).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _player.containerMenu).getSlots().get(61).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _player.containerMenu).getSlots().get(62).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _player.containerMenu).getSlots().get(63).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _player.containerMenu).getSlots().get(64).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _player.containerMenu).getSlots().get(65).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _player.containerMenu).getSlots().get(66).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _player.containerMenu).getSlots().get(67).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _player.containerMenu).getSlots().get(68).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _player.containerMenu).getSlots().get(69).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		// Slot 70 is the last one cleared; slots outside the range 51 to 70 keep their contents.
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _player.containerMenu).getSlots().get(70).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
	}
}
