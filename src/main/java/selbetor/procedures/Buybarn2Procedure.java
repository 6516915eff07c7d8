package selbetor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

import selbetor.init.SelbeTorModBlocks;
import selbetor.init.SelbeTorModItems;
import selbetor.network.SelbeTorModVariables;

/**
 * Buys the big barn (second barn page): 100 gold for the house block and the big barn key; with
 * too little gold nothing happens.
 */
public class Buybarn2Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The balance check and the deduction use the same price, so the balance never goes below
		// zero here; at exactly 100 it ends at 0.
		if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin >= 100) {
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				// The balance is deducted and synced before any item is handed out, so a failed
				// give still leaves the price paid.
				_vars.Bakiyealltin = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Bakiyealltin - 100;
				// Syncing at once sends the lowered balance to the client before the screen
				// closes.
				_vars.syncPlayerVariables(entity);
			}
			// The shop screen is closed before the items are given, so the player is back in the
			// world when they arrive.
			if (entity instanceof Player _player)
				_player.closeContainer();
			if (entity instanceof Player _plr) {
				ItemStack _setstack = new ItemStack(SelbeTorModBlocks.HOUSE_BLOCK.get()).copy();
				_setstack.setCount(1);
				// If the inventory is full, the stack is dropped at the player rather than lost.
				ItemHandlerHelper.giveItemToPlayer(_plr, _setstack);
			}
			if (entity instanceof Player _plr) {
				// Every building page hands out the same house block. Only this key stack tells
				// the purchases apart.
				ItemStack _setstack = new ItemStack(SelbeTorModItems.BIG_BARN_KEY.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_plr, _setstack);
			}
			// The message is sent only from the server so it appears once. false puts it in chat,
			// not above the hotbar.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("§d[SemjiConstruction] §fYou bought a new building!"), false);
		}
	}
}
