package selbetor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

import selbetor.init.SelbeTorModMenus;
import selbetor.network.SelbeTorModVariables;

/**
 * Buy button over slot 99 of the SemjiDelight shop: costs 1 gold and one purchasefd
 * allowance and gives a copy of the stack shown in the slot, which stays stocked. A refusal
 * changes nothing.
 */
public class Slot99Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Only sells while the shop page is open and its slot 99 is stocked.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu && !_menu.getSlots().get(99).getItem().isEmpty()) {
			// purchasefd is checked before gold, so a player short on both sees only the
			// no-purchases message.
			if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).purchasefd >= 1) {
				// A single gold is enough: a balance of 1 ends at 0, and one of 4 ends at 3.
				if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin >= 1) {
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						// Gold is taken and synced first, then the allowance, and only after both
						// is the item given.
						_vars.Bakiyealltin = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Bakiyealltin - 1;
						_vars.syncPlayerVariables(entity);
					}
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						// One allowance is used per click, whatever the count of the stack shown:
						// 3 left becomes 2.
						_vars.purchasefd = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).purchasefd - 1;
						_vars.syncPlayerVariables(entity);
					}
					// A copy of the slot's own stack, so enchantments, names and other components
					// come along; what does not fit is dropped at the player.
					ItemHandlerHelper.giveItemToPlayer(_plr, _menu.getSlots().get(99).getItem().copy());
				} else {
					// Sent only when the level is not client-side; nothing is deducted on this
					// path.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("§e[SemjiDelight] §fYou do not have enough gold in your bank account."), false);
				}
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("§e[SemjiDelight] §fYou have no purchases left for today."), false);
			}
		}
	}
}
