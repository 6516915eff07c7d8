/*
 * Trades a single unique item ticket for a single Miner's Dream. The menu closes before anything
 * else. A ticket has to be removed before the reward is given, and the server then sends the
 * player a chat line naming the item.
 */
package selbetor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

import selbetor.init.SelbeTorModItems;

/**
 * Trades one UNIQUE_ITEM_TICKET for the Miner's Dream (slot 2 of the chooser).
 */
public class GetMinersDreamProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player)
			_player.closeContainer();
		// The ticket is removed before the reward is given, so an early return here means nothing
		// was taken and nothing is gained.
		if (entity instanceof Player _player) {
			ItemStack _stktoremove = new ItemStack(SelbeTorModItems.UNIQUE_ITEM_TICKET.get());
			// Without a ticket to use up, nothing is given.
			if (_player.getInventory().clearOrCountMatchingItems(__inventoryStackEntry -> _stktoremove.getItem() == __inventoryStackEntry.getItem(), 1, _player.inventoryMenu.getCraftSlots()) <= 0)
				return;
		}
		if (entity instanceof Player _player) {
			ItemStack _setstack = new ItemStack(SelbeTorModItems.MINERS_DREAM.get()).copy();
			_setstack.setCount(1);
			// Items that cannot fit in the inventory are dropped at the player rather than lost.
			ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
		}
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal("§4[SemjiCasino]: §5Miner's Dream§f has been added into your inventory."), false);
	}
}
