/*
 * Trades one UNIQUE_ITEM_TICKET from a player's inventory for 500 added to the Bakiyealltin player
 * variable, then tells the player on the server side. The open menu is closed first, even when no
 * ticket is found and the method returns early.
 */
package selbetor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import selbetor.init.SelbeTorModItems;
import selbetor.network.SelbeTorModVariables;

public class Get500GoldProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player)
			_player.closeContainer();
		if (entity instanceof Player _player) {
			ItemStack _stktoremove = new ItemStack(SelbeTorModItems.UNIQUE_ITEM_TICKET.get());
			// clearOrCountMatchingItems removes at most one matching item, also searching the
			// crafting grid, and returns how many it removed. A result of 0 means no ticket was
			// found, so no gold is added.
			if (_player.getInventory().clearOrCountMatchingItems(__inventoryStackEntry -> _stktoremove.getItem() == __inventoryStackEntry.getItem(), 1, _player.inventoryMenu.getCraftSlots()) <= 0)
				return;
		}
		{
			SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
			_vars.Bakiyealltin = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Bakiyealltin + 500);
			// syncPlayerVariables runs after the new total is written, so the synced value
			// includes the added 500.
			_vars.syncPlayerVariables(entity);
		}
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal("§4[SemjiCasino]: §6500 gold§f has been added into your bank account."), false);
	}
}
