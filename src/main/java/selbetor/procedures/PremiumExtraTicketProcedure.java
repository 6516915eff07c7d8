package selbetor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import selbetor.init.SelbeTorModItems;
import selbetor.network.SelbeTorModVariables;

/**
 * The "use extra ticket" button of the premium upgrade page: at the highest level (4) one premium
 * upgrade ticket is turned into 500 gold in the bank. Without a ticket, or below level 4, nothing
 * happens.
 */
public class PremiumExtraTicketProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The level is checked before any removal, so below level 4 no ticket is used up.
		if (!PremiumLogic4Procedure.execute(entity))
			return;
		// Non-players stop here and never get gold.
		if (!(entity instanceof Player))
			return;
		if (entity instanceof Player _plr) {
			ItemStack _stktoremove = new ItemStack(SelbeTorModItems.PREMIUM_UPGRADE_TICKET.get());
			// At most one ticket is removed; if none was found no gold is added.
			if (_plr.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _plr.inventoryMenu.getCraftSlots()) <= 0)
				return;
		}
		{
			// Gold is added only after a ticket was removed: a balance of 1000 becomes 1500.
			SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
			_vars.Bakiyealltin = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Bakiyealltin + 500);
			_vars.syncPlayerVariables(entity);
		}
		// Sent from the server run only, so the message shows once.
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal("§5[SelbeTor Premium] §6500 gold§f has been added into your bank account."), false);
	}
}
