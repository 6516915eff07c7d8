/*
 * Empties twenty consecutive slots of the player's open menu through MenuAccessor, replacing each
 * with ItemStack.EMPTY and broadcasting after every write. It runs synchronously, with nothing
 * queued, so it acts on whatever menu is open at the moment execute is called. Each block repeats
 * the Player and MenuAccessor tests on its own, and for a player without such a menu every block
 * does nothing.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import selbetor.init.SelbeTorModMenus.MenuAccessor;

public class SemjiMekanismThisGUIIsClosedProcedure {
	/**
	 * Call this while the target menu is still the player's containerMenu; once another menu has
	 * replaced it, the instanceof checks fail and the slots keep their contents.
	 */
	public static void execute(Entity entity) {
		// A null entity returns early; the instanceof tests below would already reject it, so this
		// only stops the method sooner.
		if (entity == null)
			return;
		// Clear the shop slots when the menu closes
		if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menuAccessor) {
			// Whatever stack the slot holds is discarded, not moved to the player's inventory, so
			// anything placed there is lost on close.
			_menuAccessor.getSlots().get(131).set(ItemStack.EMPTY);
			// Pushes the emptied slot to the menu's listeners before the next slot is cleared.
			_player.containerMenu.broadcastChanges();
		}
		// The same pattern repeats for each index, one index higher each time. The range of
		// indices cleared here, 131 to 150, is the same range the fill procedure stocks.
		if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menuAccessor) {
			_menuAccessor.getSlots().get(132).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		// Each condition binds _player and _menuAccessor in the scope of its own if statement, so
		// the same names can repeat block after block without clashing.
		if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menuAccessor) {
			_menuAccessor.getSlots().get(133).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menuAccessor) {
			_menuAccessor.getSlots().get(134).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menuAccessor) {
			_menuAccessor.getSlots().get(135).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menuAccessor) {
			_menuAccessor.getSlots().get(136).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		// Clearing does not depend on order, since each block touches a different index and
		// nothing reads the slots back.
		if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menuAccessor) {
			_menuAccessor.getSlots().get(137).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menuAccessor) {
			_menuAccessor.getSlots().get(138).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menuAccessor) {
			_menuAccessor.getSlots().get(139).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menuAccessor) {
			_menuAccessor.getSlots().get(140).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menuAccessor) {
			_menuAccessor.getSlots().get(141).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menuAccessor) {
			_menuAccessor.getSlots().get(142).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menuAccessor) {
			_menuAccessor.getSlots().get(143).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menuAccessor) {
			_menuAccessor.getSlots().get(144).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menuAccessor) {
			// Clearing a slot that is already empty still calls set and broadcastChanges; no block
			// checks the current contents first.
			_menuAccessor.getSlots().get(145).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menuAccessor) {
			_menuAccessor.getSlots().get(146).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menuAccessor) {
			_menuAccessor.getSlots().get(147).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menuAccessor) {
			_menuAccessor.getSlots().get(148).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menuAccessor) {
			_menuAccessor.getSlots().get(149).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menuAccessor) {
			// Index 150 is the last one cleared; slots outside the run keep their contents.
			_menuAccessor.getSlots().get(150).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
	}
}
