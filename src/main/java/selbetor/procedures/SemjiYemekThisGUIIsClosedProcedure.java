/*
 * Empties twenty slots of the player's open mod menu, indices 4 through 23, by setting each one to
 * ItemStack.EMPTY. Unlike the redstone fill, this runs at once inside execute, with no queued
 * delay. Each of the twenty blocks repeats the Player and MenuAccessor checks before clearing its
 * slot and broadcasting. The stacks that stood in those slots are discarded by this code, not
 * moved into the player's inventory.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import selbetor.init.SelbeTorModMenus;

public class SemjiYemekThisGUIIsClosedProcedure {
	/**
	 * A null entity returns at once; a non-Player entity, or an open menu that is not a
	 * MenuAccessor, skips every block and leaves all slots as they were.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// One condition binds both the player and the accessor; the left test must succeed first,
		// because _player has to be bound before its containerMenu is read.
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			// Setting EMPTY drops the slot's stack outright; index 4 is the first one cleared, so
			// slots 0 to 3 keep their contents.
			_menu.getSlots().get(4).set(ItemStack.EMPTY);
			// Sent after each clear so the client sees the slot emptied; a full call broadcasts
			// twenty times.
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(5).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(6).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(7).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(8).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(9).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(10).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(11).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(12).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(13).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		// The middle of the run: blocks go up by one index each, so slots 4 to 23 are cleared in
		// ascending order.
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(14).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(15).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(16).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(17).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(18).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(19).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(20).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(21).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(22).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		// Index 23 is the last one cleared, so the accessor's slot list needs at least 24 entries,
		// or get throws IndexOutOfBoundsException.
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(23).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
	}
}
