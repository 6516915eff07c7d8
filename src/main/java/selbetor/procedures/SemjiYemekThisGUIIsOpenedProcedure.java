/*
 * Fills a food menu for a player. Two ticks after being called, it writes twenty fixed food stacks
 * into slots 4 through 23 of the player's open menu, one food per slot, and calls broadcastChanges
 * after each write. Nothing is read back from the slots: every run writes the same item and count
 * lists. A null entity stops the procedure before any work is queued, and any other non-player
 * entity leaves the queued task doing nothing.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;

import selbetor.SelbeTorMod;
import selbetor.init.SelbeTorModMenus;

public class SemjiYemekThisGUIIsOpenedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// Returning here means no delayed task is queued at all for a null entity.
		if (entity == null)
			return;
		// Wait two ticks so the menu is open before its food slots are filled
		SelbeTorMod.queueServerWork(2, () -> {
			// Each block repeats this check inside the delayed task. If the player closed the menu
			// during the delay, or opened one that is not a MenuAccessor, no slot is written. The
			// pattern variable _plr0 is scoped to this block only, which is why each later block
			// binds its own name.
			if (entity instanceof Player _plr0 && _plr0.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				// This is a fresh one-item apple stack, and its count is then set to 5 instead of
				// being passed to the constructor.
				ItemStack _setstack = new ItemStack(Items.APPLE).copy();
				_setstack.setCount(5);
				((SelbeTorModMenus.MenuAccessor) _plr0.containerMenu).getSlots().get(4).set(_setstack);
				// This is called after every single write, so one run makes twenty
				// broadcastChanges calls, one per food slot.
				_plr0.containerMenu.broadcastChanges();
			}
			// The same pattern follows for each food: here four carrots go into slot 5, the second
			// food slot.
			if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Items.CARROT).copy();
				_setstack.setCount(4);
				((SelbeTorModMenus.MenuAccessor) _plr1.containerMenu).getSlots().get(5).set(_setstack);
				_plr1.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Items.MELON_SLICE).copy();
				_setstack.setCount(2);
				((SelbeTorModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(6).set(_setstack);
				_plr2.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr3 && _plr3.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Items.POTATO).copy();
				_setstack.setCount(2);
				((SelbeTorModMenus.MenuAccessor) _plr3.containerMenu).getSlots().get(7).set(_setstack);
				_plr3.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr4 && _plr4.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Items.SWEET_BERRIES).copy();
				_setstack.setCount(4);
				((SelbeTorModMenus.MenuAccessor) _plr4.containerMenu).getSlots().get(8).set(_setstack);
				_plr4.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr5 && _plr5.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Items.COOKED_COD).copy();
				_setstack.setCount(4);
				((SelbeTorModMenus.MenuAccessor) _plr5.containerMenu).getSlots().get(9).set(_setstack);
				_plr5.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr6 && _plr6.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Items.COOKED_SALMON).copy();
				_setstack.setCount(3);
				((SelbeTorModMenus.MenuAccessor) _plr6.containerMenu).getSlots().get(10).set(_setstack);
				_plr6.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr7 && _plr7.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Items.COOKED_MUTTON).copy();
				_setstack.setCount(3);
				((SelbeTorModMenus.MenuAccessor) _plr7.containerMenu).getSlots().get(11).set(_setstack);
				_plr7.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr8 && _plr8.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Items.COOKED_RABBIT).copy();
				_setstack.setCount(3);
				((SelbeTorModMenus.MenuAccessor) _plr8.containerMenu).getSlots().get(12).set(_setstack);
				_plr8.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr9 && _plr9.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Items.COOKED_BEEF).copy();
				_setstack.setCount(2);
				((SelbeTorModMenus.MenuAccessor) _plr9.containerMenu).getSlots().get(13).set(_setstack);
				_plr9.containerMenu.broadcastChanges();
			}
			// Bread goes to slot 14, the eleventh food slot (4 + 10).
			if (entity instanceof Player _plr10 && _plr10.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Items.BREAD).copy();
				_setstack.setCount(3);
				((SelbeTorModMenus.MenuAccessor) _plr10.containerMenu).getSlots().get(14).set(_setstack);
				_plr10.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr11 && _plr11.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Items.BAKED_POTATO).copy();
				_setstack.setCount(3);
				((SelbeTorModMenus.MenuAccessor) _plr11.containerMenu).getSlots().get(15).set(_setstack);
				_plr11.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr12 && _plr12.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Items.COOKIE).copy();
				_setstack.setCount(1);
				((SelbeTorModMenus.MenuAccessor) _plr12.containerMenu).getSlots().get(16).set(_setstack);
				_plr12.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr13 && _plr13.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Items.PUMPKIN_PIE).copy();
				_setstack.setCount(2);
				((SelbeTorModMenus.MenuAccessor) _plr13.containerMenu).getSlots().get(17).set(_setstack);
				_plr13.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr14 && _plr14.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Items.MUSHROOM_STEW).copy();
				_setstack.setCount(1);
				((SelbeTorModMenus.MenuAccessor) _plr14.containerMenu).getSlots().get(18).set(_setstack);
				_plr14.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr15 && _plr15.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Items.RABBIT_STEW).copy();
				_setstack.setCount(1);
				((SelbeTorModMenus.MenuAccessor) _plr15.containerMenu).getSlots().get(19).set(_setstack);
				_plr15.containerMenu.broadcastChanges();
			}
			// Cake gets a count of one, like most of the later, richer foods in this list.
			if (entity instanceof Player _plr16 && _plr16.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Items.CAKE).copy();
				_setstack.setCount(1);
				((SelbeTorModMenus.MenuAccessor) _plr16.containerMenu).getSlots().get(20).set(_setstack);
				_plr16.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr17 && _plr17.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Items.GOLDEN_CARROT).copy();
				_setstack.setCount(1);
				((SelbeTorModMenus.MenuAccessor) _plr17.containerMenu).getSlots().get(21).set(_setstack);
				_plr17.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr18 && _plr18.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Items.GOLDEN_APPLE).copy();
				_setstack.setCount(1);
				((SelbeTorModMenus.MenuAccessor) _plr18.containerMenu).getSlots().get(22).set(_setstack);
				_plr18.containerMenu.broadcastChanges();
			}
			// This is the last of the twenty writes: one enchanted golden apple in slot 23. Adding
			// the counts of all blocks, a full run places 47 food items.
			if (entity instanceof Player _plr19 && _plr19.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(Items.ENCHANTED_GOLDEN_APPLE).copy();
				_setstack.setCount(1);
				((SelbeTorModMenus.MenuAccessor) _plr19.containerMenu).getSlots().get(23).set(_setstack);
				_plr19.containerMenu.broadcastChanges();
			}
		});
	}
}
