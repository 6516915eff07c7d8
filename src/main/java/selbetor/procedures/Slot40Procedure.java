package selbetor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

import selbetor.init.SelbeTorModMenus;
import selbetor.network.SelbeTorModVariables;

/**
 * Buy button over slot 40 of the SemjiBuild shop: costs 2 gold and one purchasebuild
 * allowance and gives a copy of the stack shown in the slot, which stays stocked. A refusal
 * changes nothing.
 */
public class Slot40Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Only sells while the shop page is open and its slot 40 is stocked.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu && !_menu.getSlots().get(40).getItem().isEmpty()) {
			// The allowance is checked before gold, so a player who has run out of both is given
			// the purchases message.
			if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).purchasebuild >= 1) {
				// The balance must cover the whole price of 2 before anything is taken, so it
				// never goes below zero here: 3 gold leaves 1, and 1 gold is refused.
				if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin >= 2) {
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						_vars.Bakiyealltin = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Bakiyealltin - 2;
						// Synced right after each change so the client's copy matches the
						// server's.
						_vars.syncPlayerVariables(entity);
					}
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						// Gold and allowance are both taken before the item is handed over, and
						// each purchase uses one allowance.
						_vars.purchasebuild = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).purchasebuild - 1;
						_vars.syncPlayerVariables(entity);
					}
					// A copy of the slot's own stack, so enchantments, names and other components
					// come along; what does not fit is dropped at the player.
					ItemHandlerHelper.giveItemToPlayer(_plr, _menu.getSlots().get(40).getItem().copy());
				} else {
					// Messages are only sent when running on the server; a call on the client
					// shows nothing.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("§e[SemjiBuild] §fYou do not have enough gold in your bank account."), false);
				}
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("§e[SemjiBuild] §fYou have no purchases left for today."), false);
			}
		}
	}
}
