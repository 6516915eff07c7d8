/*
 * Empties a fixed run of slots in whatever menu the given entity currently has open, but only when
 * that entity is a player. It keeps no state between calls. Each slot is handled by its own
 * guarded block. That block re-reads the player's open menu, clears one slot and pushes the change
 * out through broadcastChanges before the next index is tried.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import selbetor.init.SelbeTorModMenus;

/**
 * Clears menu slots 24 through 43 (twenty slots, both ends included) of the player's open menu,
 * and only does so while that menu is a SelbeTorModMenus.MenuAccessor.
 */
public class SemjiBuildThisGUIIsClosedProcedure {
	/**
	 * Takes any entity. Null returns at once. A non-player entity, or a player whose open menu is
	 * of another type, falls through every block with no effect, so callers need no type check of
	 * their own.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Both pattern bindings are scoped to this block alone, which is why the same check and
		// names repeat for every slot. The open menu is read fresh each time rather than kept in a
		// local variable.
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			// Overwrites the slot with ItemStack.EMPTY, so whatever stack sat here is discarded
			// rather than dropped or moved into the player's inventory.
			_menu.getSlots().get(24).set(ItemStack.EMPTY);
			// Sends the changed slot contents of the open menu to the client right after this
			// single clear, before the next slot is touched.
			_player.containerMenu.broadcastChanges();
		}
		// Same pattern as the block above, shifted up by one index; the indices run consecutively
		// with no gaps.
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(25).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(26).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(27).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(28).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(29).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(30).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(31).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(32).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(33).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(34).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(35).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(36).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(37).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(38).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(39).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(40).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(41).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(42).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		// Clears index 43, the top of the range, which makes 43 - 24 + 1 = 20 slots in all. Slots
		// below 24 and above 43 are left untouched.
		if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(43).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
	}
}
