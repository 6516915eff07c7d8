/*
 * Empties slots 111 through 130 of the menu the player has open, in twenty separate blocks that
 * each clear one slot and then push the change to the client. These are the same indices the
 * opening procedure fills: slots 111 to 119 directly, and 120 to 130 through the block's stored
 * item list. Closing the screen therefore takes every one of those items back out. If the entity
 * is not a player, or its open menu does not expose its slots through the menu accessor, nothing
 * changes.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import selbetor.init.SelbeTorModMenus;

public class ApotheosisThisGUIIsClosedProcedure {
	/**
	 * Runs with the entity whose screen closed; a null entity returns before any slot is touched.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each block repeats the player and accessor checks on its own, so adding or removing a
		// slot means adding or removing one block. Every block relies on the menu having a slot at
		// its index.
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			// Setting EMPTY replaces the stack without returning it to the player, so whatever
			// sits in these slots is gone once the screen closes.
			_menu.getSlots().get(111).set(ItemStack.EMPTY);
			// broadcastChanges sends the now empty slot to the watching client, so the item leaves
			// the screen without waiting for a later sync.
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(112).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(113).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(114).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(115).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(116).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(117).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(118).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(119).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(120).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(121).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(122).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(123).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(124).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(125).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(126).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(127).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(128).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(129).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		// Slot 130 is the last index the opening procedure writes, so this range has to grow with
		// it if more items are placed there.
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(130).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
	}
}
