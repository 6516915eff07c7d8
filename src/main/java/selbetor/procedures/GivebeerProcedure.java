/*
 * Gives a player one SEMJI_BEER through ItemHandlerHelper.giveItemToPlayer, which places it in the
 * inventory or drops it near the player if there is no room. A non-player entity gets nothing.
 */
package selbetor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

import selbetor.init.SelbeTorModItems;

public class GivebeerProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player) {
			ItemStack _setstack = new ItemStack(SelbeTorModItems.SEMJI_BEER.get()).copy();
			_setstack.setCount(1);
			ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
		}
	}
}
