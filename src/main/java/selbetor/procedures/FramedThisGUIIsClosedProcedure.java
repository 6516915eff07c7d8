/*
 * Empties twenty slots, indices 151 through 170, of the menu a player currently has open; these
 * are the same indices that FramedThisGUIIsOpenedProcedure fills with item stacks. Each index has
 * its own block. The block checks that the entity is a Player whose containerMenu implements
 * SelbeTorModMenus.MenuAccessor, sets that slot to ItemStack.EMPTY, then calls broadcastChanges so
 * the change reaches the menu's listeners. Other slots of the menu are left as they are, and
 * nothing is returned.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import selbetor.init.SelbeTorModMenus;

public class FramedThisGUIIsClosedProcedure {
	/**
	 * Takes the entity whose menu is being closed. A non-Player entity, or a Player whose open
	 * menu is not a MenuAccessor, fails every block's test, so nothing changes.
	 */
	public static void execute(Entity entity) {
		// An instanceof test on null is simply false, so this early return only spares the twenty
		// checks that follow.
		if (entity == null)
			return;
		// The pattern variable _plr exists only inside this if statement, so each later block
		// repeats the same test and cast instead of sharing one.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(151).set(ItemStack.EMPTY);
			// broadcastChanges runs once per slot, twenty times per call, and each pass sends only
			// what changed since the previous pass.
			_plr.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(152).set(ItemStack.EMPTY);
			_plr.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(153).set(ItemStack.EMPTY);
			_plr.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(154).set(ItemStack.EMPTY);
			_plr.containerMenu.broadcastChanges();
		}
		// Indices rise by one from 151 to 170 with no gaps, in the same order the opening
		// procedure assigns its stacks.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(155).set(ItemStack.EMPTY);
			_plr.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(156).set(ItemStack.EMPTY);
			_plr.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(157).set(ItemStack.EMPTY);
			_plr.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(158).set(ItemStack.EMPTY);
			_plr.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(159).set(ItemStack.EMPTY);
			_plr.containerMenu.broadcastChanges();
		}
		// Slot 159 is the ninth of the twenty; every block is identical apart from its index.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(160).set(ItemStack.EMPTY);
			_plr.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(161).set(ItemStack.EMPTY);
			_plr.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(162).set(ItemStack.EMPTY);
			_plr.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(163).set(ItemStack.EMPTY);
			_plr.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(164).set(ItemStack.EMPTY);
			_plr.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(165).set(ItemStack.EMPTY);
			_plr.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(166).set(ItemStack.EMPTY);
			_plr.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(167).set(ItemStack.EMPTY);
			_plr.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(168).set(ItemStack.EMPTY);
			_plr.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(169).set(ItemStack.EMPTY);
			_plr.containerMenu.broadcastChanges();
		}
		// Slot 170 is the last index of the range. A slot that the opening procedure fills but
		// that has no block here would not be emptied by this procedure.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
			((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(170).set(ItemStack.EMPTY);
			_plr.containerMenu.broadcastChanges();
		}
	}
}
