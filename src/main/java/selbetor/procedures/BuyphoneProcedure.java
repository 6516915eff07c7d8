/*
 * Charges 50 gold from the player's synced balance, gives one phone item and posts a chat line.
 * The balance is reduced and synced before the item is handed over.
 */
package selbetor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

import selbetor.init.SelbeTorModItems;
import selbetor.network.SelbeTorModVariables;

/**
 * Buys a SemjiPhone for 50 gold from the bank balance (the guide's Book4). With less than 50 gold
 * nothing happens.
 */
public class BuyphoneProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The check and the deduction use the same price, so the balance cannot drop below zero
		// here; at exactly 50 it ends at 0.
		if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin >= 50) {
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.Bakiyealltin = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Bakiyealltin - 50;
				_vars.syncPlayerVariables(entity);
			}
			if (entity instanceof Player _plr) {
				ItemStack _setstack = new ItemStack(SelbeTorModItems.PHONE.get()).copy();
				_setstack.setCount(1);
				// If the inventory has no room, the helper drops the stack in the world at the
				// player.
				ItemHandlerHelper.giveItemToPlayer(_plr, _setstack);
			}
			// The message is sent on the server only, so it appears once; false puts it in chat
			// rather than the action bar.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u00a79[SemjiPhone] \u00a7fYou bought a new SemjiPhone!"), false);
		}
	}
}
