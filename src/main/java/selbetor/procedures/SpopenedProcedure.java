/*
 * Two ticks after being called, places a single phone item into slot 44 of the player's open menu
 * and calls broadcastChanges. A null entity returns before anything is queued.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

import selbetor.SelbeTorMod;
import selbetor.init.SelbeTorModItems;
import selbetor.init.SelbeTorModMenus;

public class SpopenedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Wait two ticks so the menu is open before the phone is placed in its slot
		SelbeTorMod.queueServerWork(2, () -> {
			// The type check runs inside the delayed task, so a non-player, or a player whose menu
			// is no longer a MenuAccessor, gets nothing.
			if (entity instanceof Player _plr0 && _plr0.containerMenu instanceof SelbeTorModMenus.MenuAccessor) {
				ItemStack _setstack = new ItemStack(SelbeTorModItems.PHONE.get()).copy();
				_setstack.setCount(1);
				((SelbeTorModMenus.MenuAccessor) _plr0.containerMenu).getSlots().get(44).set(_setstack);
				_plr0.containerMenu.broadcastChanges();
			}
		});
	}
}
