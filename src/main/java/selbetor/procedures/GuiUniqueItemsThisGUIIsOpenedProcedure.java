/*
 * Fills the first four slots of the player's open mod menu with one each of four mod items, after
 * a delay. The work runs later through SelbeTorMod.queueServerWork with a delay value of 2. Each
 * of the four blocks checks again that the entity is a Player whose containerMenu implements
 * SelbeTorModMenus.MenuAccessor, so a menu that is closed or swapped during the wait is not
 * touched. Each block writes a single-count stack into slot 0, 1, 2 or 3 and then calls
 * broadcastChanges to sync the menu.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

import selbetor.SelbeTorMod;
import selbetor.init.SelbeTorModItems;
import selbetor.init.SelbeTorModMenus;

public class GuiUniqueItemsThisGUIIsOpenedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before anything is queued, so the deferred task never sees null.
		if (entity == null)
			return;
		SelbeTorMod.queueServerWork(2, () -> {
			{
				Entity _ent = entity;
				if (_ent instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack(SelbeTorModItems.DAMASCUS_STEEL_KATANA.get()).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(0).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				Entity _ent = entity;
				if (_ent instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack(SelbeTorModItems.LIGHTNING_BOW.get()).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(1).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				Entity _ent = entity;
				if (_ent instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack(SelbeTorModItems.MINERS_DREAM.get()).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(2).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				Entity _ent = entity;
				if (_ent instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack(SelbeTorModItems.ELDER_PIRATES_SHOVEL.get()).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(3).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		});
	}
}
